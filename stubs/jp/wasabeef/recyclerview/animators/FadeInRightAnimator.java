package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Stand-in for the recyclerview-animators class, which is only served for AndroidX: the support
 * library's DefaultItemAnimator, which fades removed rows out.
 */
public class FadeInRightAnimator extends DefaultItemAnimator {
}
