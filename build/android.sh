#!/usr/bin/env bash
# Android part of the Maven build, run in generate-sources (see pom.xml):
# - unpacks each AAR's classes.jar (and libs/*.jar) onto the class path (target/classes);
# - links the app's resources with every AAR's res through Debian's aapt (-I framework-res.apk),
#   writing com.galneza.water.R with final ids, an R for each library package, and the
#   resource package that Robolectric loads in its default (binary) mode.
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/target
aars=$target/aar
work=$target/aar-unpacked
classes=$target/classes
gen=$target/generated-sources/r
mkdir -p "$work" "$classes" "$gen"

res_args=()
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # AAPT1 knows <item type="id"/>, not the <id/> tag of newer AARs
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} + 2>/dev/null || true
    touch "$dir/.done"
  fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$classes"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && packages+=("$pkg")
done

# AAPT1 wants an id declared before a layout refers to it with @id/ (forward references in library layouts)
ids=$target/ids-res/values
mkdir -p "$ids"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '"@id/[A-Za-z0-9_]+"' "$work"/*/res/layout* 2>/dev/null | sort -u | sed 's/"@id\/\(.*\)"/    <item type="id" name="\1"\/>/'
  echo '</resources>'
} > "$ids/ids.xml"
res_args+=(-S "$target/ids-res")

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$root/src/main/res" "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" -J "$gen" -F "$target/water.ap_"

# Robolectric's binary resource mode reads this from the class path
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/water.ap_
android_custom_package=com.galneza.water
EOF
