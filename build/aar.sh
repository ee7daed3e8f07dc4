#!/usr/bin/env bash
# Called by the pom in generate-sources, after maven-dependency-plugin copied the AARs into
# target/aar/main (the app's) and target/aar/test (all, the tests' as well).
# Puts each AAR's classes on the class path (target/classes, or target/test-classes for the
# tests' own), then has Debian's aapt make R and resources.ap_ from the app's and the AARs'
# resources, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() packages=()
for aar in "$t"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/unpacked/$name"
  classes="$t/test-classes"
  [ -f "$t/aar/main/$name.aar" ] && classes="$t/classes"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  [ "$classes" = "$t/classes" ] || continue
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    # aapt1 knows no <id name="x"/>.
    grep -rl '<id name=' "$dir/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/g' || true
    res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I "$framework" -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.norsaRo.TextOnPicture
EOF
