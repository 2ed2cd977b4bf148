#!/usr/bin/env bash
# Generate-sources step: links the sources that compile into <out>/staged (all of src/main/java but the files that
# src/build/excluded.txt lists), takes each AAR's classes.jar onto the class path (<out>/classes) and its res/ into
# aapt2, which compiles src/main/AndroidManifest.xml and src/main/res (with src/main/assets) into <out>/resources.ap_ for Robolectric and
# writes the R classes of the library packages. res/values/public.xml pins every resource that the first commit's
# R classes name to their number (src/build/public.py writes it).
set -euo pipefail
out=$(mkdir -p "$1" && cd "$1" && pwd)
top=$(cd "$(dirname "$0")/../.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$out/staged" && mkdir -p "$out/staged" "$out/classes" "$out/aar-x"
cp -rs "$top/src/main/java/." "$out/staged/"
{ grep -v '^\s*\(#\|$\)' "$top/src/build/excluded.txt" || true; } | while read -r f; do rm -f "$out/staged/$f"; done

overlays=(); packages=()
mkdir -p "$out/flat"
for aar in "$out"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir="$out/aar-x/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*' 2>/dev/null
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes" -x 'META-INF/*' 2>/dev/null; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      python3 "$top/src/build/aarres.py" "$dir/res"
      aapt2 compile --dir "$dir/res" -o "$out/flat/$name.zip"
    fi
  fi
  if [ -f "$out/flat/$name.zip" ]; then
    overlays+=(-R "$out/flat/$name.zip")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # these packages' R classes come with the first commit
    case "$pkg" in androidx.cardview|androidx.navigation.common|io.github.gardelix.nextoast|"") ;; *) packages+=("$pkg");; esac
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

run_aapt() {
  rm -rf "$out/generated-sources/r" "$out/flat/app.zip" && mkdir -p "$out/generated-sources/r"
  aapt2 compile --dir "$top/src/main/res" -o "$out/flat/app.zip"
  aapt2 link --auto-add-overlay --no-version-vectors --manifest "$top/src/main/AndroidManifest.xml" \
    -I "$framework" "${overlays[@]}" -R "$out/flat/app.zip" -A "$top/src/main/assets" --extra-packages "$extra" \
    --java "$out/generated-sources/r" -o "$out/resources.ap_"
}
# a first pass lists what is defined; public.xml then pins what the first commit's R classes name
rm -f "$top/src/main/res/values/public.xml"
run_aapt
aapt2 dump resources "$out/resources.ap_" > "$out/resources.txt"
python3 "$top/src/build/public.py" "$top/src/main/java" "$out/resources.txt" > "$out/public.xml"
cp "$out/public.xml" "$top/src/main/res/values/public.xml"
run_aapt
# the app's own R classes are the first commit's
rm -rf "$out/generated-sources/r/com/soldafen"

mkdir -p "$out/classes/com/android/tools"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.soldafen.neewervideo
PROPS
