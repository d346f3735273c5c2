#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: puts the classes of each unpacked AAR
# on the class path (in the output folder), runs Debian's aapt over src/main/res and the
# AARs' res/ to make R.java and the resource package, and writes Robolectric's test config.
# Usage: android.sh BUILD_DIR (Maven's project.build.directory)
set -euo pipefail
out=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$out/aars
classes=$out/classes
gen=$out/generated-sources/r
res_out=$out/aar-res
mkdir -p "$classes" "$gen" "$res_out" "$out/test-classes/com/android/tools"
framework=/usr/share/android-framework-res/framework-res.apk

for aar in "$out"/aar-files/*.aar; do
  dir=$aars/$(basename "$aar" .aar)
  [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; }
done

packages=()
res_args=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qqo "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' -d "$classes" 2>/dev/null || true; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt knows the framework of API 29: leave out what later APIs added.
    rm -rf "$res_out/$name" && cp -r "$dir/res" "$res_out/$name"
    python3 "$base/build/fix_res.py" "$res_out/$name"
    rm -rf "$res_out/$name"/*-v3[0-9]* "$res_out/$name"/*-v3[0-9]
    res_args+=(-S "$res_out/$name")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" 2>/dev/null | head -1)
  if [ -n "$pkg" ] && [ -s "$dir/R.txt" ]; then packages+=("$pkg"); fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors --custom-package com.fentador.cylaro \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
  -I "$framework" -J "$gen" ${extra:+--extra-packages "$extra"} -F "$out/resources.ap_"
python3 "$base/build/fix_r.py" "$out"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.fentador.cylaro
PROPS
