#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# has copied the AAR files into target/aars/{main,test}/.
#   1. puts each AAR's classes.jar (+ libs/*.jar) on the classpath by extracting it into
#      target/classes (main AARs) or target/test-classes (test-only AARs);
#   2. aapt2-compiles every AAR's res/ and src/main/res, links them against framework-res.apk
#      into target/android/resources.ap_, with --stable-ids made from the hand-written
#      src/main/java/com/norvalia/R.java, and writes R.java for the app package, every AAR
#      package and the extra packages into target/generated-sources/r;
#   3. writes com/android/tools/test_config.properties for Robolectric (binary resources).
# The fonts that the code names are copies of Debian's DejaVu fonts (package fonts-dejavu-core),
# made here under the given names: res/font/rajdhani_*.ttf and assets/fonts/Avenir*.ttf.
# Usage: android-resources.sh <basedir> <build-dir> <framework-res.apk>
set -euo pipefail
BASEDIR=$1
OUT=$2
FRAMEWORK_RES=${3:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-aapt2}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
# R classes wanted besides the manifest package and the AAR packages:
EXTRA_R_PACKAGES="com.example.commonutils in.torvenor.sdk.gateway com.torvenor.torvenor_permissions"
FONTS=${FONTS:-/usr/share/fonts/truetype/dejavu}
# hand-written R whose ids must be kept (never regenerated):
FIXED_R=$BASEDIR/src/main/java/com/norvalia/R.java

command -v "$AAPT2" >/dev/null || { echo "aapt2 not found: apt-get install aapt" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

W=$OUT/android
GEN=$OUT/generated-sources/r
rm -rf "$W" "$GEN"
mkdir -p "$W/compiled" "$GEN" "$OUT/classes" "$OUT/test-classes/com/android/tools"

unjar() { # <jar> <dest-dir>   (META-INF kept: Kotlin needs META-INF/*.kotlin_module)
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2" || [ $? -eq 1 ]  # 1: a warning (an empty jar)
  else (cd "$2" && jar xf "$1"); fi
}
manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

APP_PACKAGE=$(manifest_package "$MANIFEST")
packages=()
overlays=()
assets=()

# --- 1. AAR classes -------------------------------------------------------------------------
for scope in main test; do
  dest=$OUT/classes; [ $scope = test ] && dest=$OUT/test-classes
  for file in "$OUT"/aars/$scope/*.aar; do
    [ -f "$file" ] || continue
    aar=$W/aar/$scope/$(basename "$file" .aar)
    mkdir -p "$aar"; unjar "$file" "$aar"
    [ -f "$aar/classes.jar" ] && unjar "$aar/classes.jar" "$dest"
    for lib in "$aar"/libs/*.jar; do [ -f "$lib" ] && unjar "$lib" "$dest"; done
    [ $scope = main ] || continue
    pkg=$(manifest_package "$aar/AndroidManifest.xml")
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
      name=$(basename "$aar")
      "$AAPT2" compile --dir "$aar/res" -o "$W/compiled/$name.zip"
      overlays+=("$W/compiled/$name.zip")
    fi
    [ -d "$aar/assets" ] && assets+=(-A "$aar/assets")
  done
done

# --- 2. app resources + link ----------------------------------------------------------------
if [ -d "$BASEDIR/src/main/res" ]; then
  "$AAPT2" compile --dir "$BASEDIR/src/main/res" -o "$W/compiled/app.zip"
fi
[ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets" "${assets[@]}")
[ -f "$FONTS/DejaVuSans.ttf" ] || { echo "$FONTS missing: apt-get install fonts-dejavu-core" >&2; exit 1; }
mkdir -p "$W/fonts/res/font" "$W/fonts/assets/fonts"
cp "$FONTS/DejaVuSans-Bold.ttf" "$W/fonts/res/font/rajdhani_bold.ttf"
cp "$FONTS/DejaVuSans-Bold.ttf" "$W/fonts/res/font/rajdhani_semi_bold.ttf"
for f in AvenirBook AvenirLight AvenirMedium AvenirRoman; do cp "$FONTS/DejaVuSans.ttf" "$W/fonts/assets/fonts/$f.ttf"; done
for f in AvenirBO AvenirHeavy; do cp "$FONTS/DejaVuSans-Bold.ttf" "$W/fonts/assets/fonts/$f.ttf"; done
"$AAPT2" compile --dir "$W/fonts/res" -o "$W/compiled/fonts.zip"
assets=(-A "$W/fonts/assets" "${assets[@]}")

stable=()
if [ -f "$FIXED_R" ]; then
  bash "$BASEDIR/build-support/r-to-stable-ids.sh" "$FIXED_R" "$APP_PACKAGE" > "$W/stable-ids.txt"
  stable=(--stable-ids "$W/stable-ids.txt")
fi

extra=$(printf '%s\n' "${packages[@]}" $EXTRA_R_PACKAGES | grep -vx "$APP_PACKAGE" | sort -u | paste -sd: -)

# Libraries first, app last: with -R, later overlays win. --auto-add-overlay lets overlays
# add new resources.
link_inputs=()
for o in "${overlays[@]}"; do link_inputs+=(-R "$o"); done
[ -f "$W/compiled/app.zip" ] && link_inputs+=(-R "$W/compiled/app.zip")
link_inputs+=(-R "$W/compiled/fonts.zip")

"$AAPT2" link -o "$W/resources.ap_" \
  -I "$FRAMEWORK_RES" \
  --manifest "$MANIFEST" \
  --auto-add-overlay \
  "${link_inputs[@]}" \
  "${assets[@]}" \
  "${stable[@]}" \
  --java "$GEN" \
  --extra-packages "$extra" \
  --output-text-symbols "$W/R.txt"

# --- 3. Robolectric (binary resources mode) --------------------------------------------------
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$W/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "android-resources: $(ls "$W"/aar/main | wc -l) main AARs, $(ls "$W"/aar/test 2>/dev/null | wc -l) test AARs, R for $APP_PACKAGE:$extra"
