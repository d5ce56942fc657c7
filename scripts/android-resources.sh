#!/usr/bin/env bash
# Resource step of the build (run by Maven at generate-sources): unpacks every AAR that Maven copied
# into target/aars, puts its classes into target/classes, links src/main/res with the AARs'
# resources through Debian's aapt into R classes and target/app.ap_, and writes the
# test_config.properties that Robolectric reads for binary resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar"
resdirs=(-S src/main/res)
packages=(com.lib.app.core com.umeng)
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$T/classes" -x "META-INF/*" 2>/dev/null || true
  fi
  # the old support library only lends its classes to arouter and the refresh layout, built on it
  case "$name" in support-*|*-28.0.0) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${resdirs[@]}" \
  --custom-package com.homsom.jingsuanpan -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/app.ap_" \
  --extra-packages "$extra"
base=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_resource_apk=$base/$T/app.ap_
android_custom_package=com.homsom.jingsuanpan
PROPS
