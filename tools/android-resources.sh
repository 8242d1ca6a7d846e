#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into <build>/aars (their classes into <build>/classes, their
# res folders beside them), then has Debian's aapt make R.java and the resource package that
# Robolectric reads. Skipped when none of its inputs changed since the last run.
set -euo pipefail
build=$1
stamp=$build/android-resources.stamp
if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml "$build/aars" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi
mkdir -p "$build/classes" "$build/generated-sources/r" "$build/aar"
res_args=() packages=()
for aar in "$build"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$build/aar/$name
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$build/classes" -x 'META-INF/*'
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$build/classes" -x 'META-INF/*'; done
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p src/main/assets
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$build/generated-sources/r" -F "$build/resources.ap_" --extra-packages "$extra"
touch "$stamp"
