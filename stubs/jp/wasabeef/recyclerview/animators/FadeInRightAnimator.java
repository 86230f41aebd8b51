/*
 * Stand-in for the recyclerview-animators class, which is only served for AndroidX: the support
 * library's DefaultItemAnimator, which fades removed rows out.
 */
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

public class FadeInRightAnimator extends DefaultItemAnimator {
}
