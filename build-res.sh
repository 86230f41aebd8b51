#!/usr/bin/env bash
# Unpacks the AAR/apklib dependencies and runs aapt once over the app's res and theirs:
# R for the app and every library package, and target/resources.ap_ for Robolectric.
set -euo pipefail
libs=$1; target=$2; base=$(cd "$(dirname "$0")" && pwd)
res=(-S "$base/src/main/res"); pkgs=()
for f in "$libs"/*.aar "$libs"/*.apklib "$libs"/test/*.aar; do
  d=${f%.*}
  [ -d "$d" ] || (mkdir -p "$d" && cd "$d" && jar xf "$f")
  [ -d "$d/res" ] && [ "${f#"$libs"/test/}" = "$f" ] && res+=(-S "$d/res") \
    && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# The apklib's private method clashes with a hidden protected one of android-all's LinearLayout.
sed -i 's/hasDividerBeforeChildAt/hasIcsDividerBeforeChildAt/g' \
  "$libs"/library/src/com/viewpagerindicator/IcsLinearLayout.java
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/resources.ap_"
