#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin).
# Needs bash, unzip, java, and Debian's aapt + android-framework-res:
#   apt-get install -y aapt android-framework-res unzip
#
#   android-prepare.sh BASEDIR BUILDDIR R_PACKAGES
#
# 0. Rewrites kotlin-android-extensions (built for kotlin-compiler-embeddable) for the
#    plain kotlin-compiler that kotlin-maven-plugin runs (scripts/Remap.java).
# 1. Copies src/main/java into BUILDDIR/src-main, leaving out every path listed in
#    BASEDIR/build-excludes.txt (one path per line, relative to src/main/java;
#    '#' starts a comment), and stubs/libs with it. kotlinc and javac compile only BUILDDIR/src-main.
# 2. Unzips the AARs that maven-dependency-plugin copied: classes.jar (and libs/*.jar)
#    of BUILDDIR/aars go into BUILDDIR/classes, those of BUILDDIR/test-aars into
#    BUILDDIR/test-classes, so Maven's own class paths carry them; res/ dirs go to aapt.
# 3. scripts/pin-resources.py pins the numbers that the code's resource holders give.
#    aapt (v1, API 29) builds BUILDDIR/resources.ap_ and one R.java per package: the
#    manifest's, each of R_PACKAGES (colon-separated), each AAR's that has resources.
#    The app's res/ comes first, so it overrides the libraries'.
# 4. Writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=$1; OUT=$2; R_PACKAGES=${3:-}; JETIFY_AARS=${4:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml

# --- 0. kotlin-android-extensions for the plain kotlin-compiler ----------------
KAE=$OUT/kae
if [ -f "$KAE/kotlin-android-extensions.jar" ] && \
   [ ! "$KAE/kotlin-android-extensions-unshaded.jar" -nt "$KAE/kotlin-android-extensions.jar" ]; then
  java -cp "$KAE/asm.jar:$KAE/asm-commons.jar" "$BASE/scripts/Remap.java" unshade \
    "$KAE/kotlin-android-extensions.jar" "$KAE/kotlin-android-extensions-unshaded.jar"
fi

# --- 0b. jetify ARouter's annotation processor (support names -> androidx) ----------
jetify() { java -cp "$KAE/asm.jar:$KAE/asm-commons.jar" "$BASE/scripts/Remap.java" jetify "$1" "$2"; }
APT=$OUT/apt
if [ -f "$APT/arouter-compiler.jar" ] && [ ! "$APT/arouter-compiler-jetified.jar" -nt "$APT/arouter-compiler.jar" ]; then
  jetify "$APT/arouter-compiler.jar" "$APT/arouter-compiler-jetified.jar"
fi

# --- 1. sources minus the exclusion list --------------------------------------
SRC=$BASE/src/main/java
DST=$OUT/src-main
EXCL=$BASE/build-excludes.txt
rm -rf "$DST" "$OUT/kotlin-classes"; mkdir -p "$DST"
( cd "$SRC" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort ) > "$OUT/sources-all.txt"
if [ -f "$EXCL" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e 's/^[[:space:]]*//' -e '/^$/d' "$EXCL" | sort -u > "$OUT/sources-excluded.txt"
else
  : > "$OUT/sources-excluded.txt"
fi
comm -23 "$OUT/sources-all.txt" "$OUT/sources-excluded.txt" > "$OUT/sources-included.txt"
( cd "$SRC" && tr '\n' '\0' < "$OUT/sources-included.txt" | xargs -0 -r cp -p --parents -t "$DST" )
# the stand-ins for libraries that no registry serves are compiled with the app
[ -d "$BASE/stubs/libs" ] && cp -rp "$BASE/stubs/libs/." "$DST/"
echo "android-prepare: $(wc -l < "$OUT/sources-included.txt") source files in, $(wc -l < "$OUT/sources-excluded.txt") listed out"

# --- 2. AARs ------------------------------------------------------------------
EXPL=$OUT/aar-exploded
rm -rf "$EXPL"; mkdir -p "$EXPL" "$OUT/classes" "$OUT/test-classes"
res_args=(-S "$BASE/src/main/res")
pkgs=$R_PACKAGES
for aar in "$OUT"/aars/*.aar; do
  [ -e "$aar" ] || continue
  d=$EXPL/$(basename "$aar" .aar)
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  for p in ${JETIFY_AARS//:/ }; do
    case $(basename "$aar") in "$p"-*) jetify "$d/classes.jar" "$d/classes-jetified.jar"; mv "$d/classes-jetified.jar" "$d/classes.jar";; esac
  done
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$OUT/classes"
  done
  if [ -d "$d/res" ]; then
    res_args+=(-S "$d/res")
    # newer AARs (lifecycle 2.3+, savedstate 1.1+) use AAPT2's <id name=".."/>; aapt v1 wants <item type="id">
    { grep -rlZ '<id name=' "$d"/res/values* 2>/dev/null || true; } | xargs -0 -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
  fi
  if [ -s "$d/R.txt" ]; then   # the AAR has resources, so its code uses <its package>.R
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  fi
done

for aar in "$OUT"/test-aars/*.aar; do   # test-scope AARs: classes only
  [ -e "$aar" ] || continue
  d=$EXPL/test/$(basename "$aar" .aar)
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$OUT/test-classes"
  done
done

# --- 3. aapt ------------------------------------------------------------------
python3 "$BASE/scripts/pin-resources.py" "$BASE"
GEN=$OUT/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
pkgs=$(echo "$pkgs" | tr ':' '\n' | { grep -v -x -F -e "$app_pkg" -e '' || true; } | sort -u | paste -sd: -)
extra=()
[ -n "$pkgs" ] && extra=(--extra-packages "$pkgs")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${assets[@]}" "${extra[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" -F "$OUT/resources.ap_"

# --- 4. Robolectric's build-system properties ---------------------------------
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$app_pkg
EOF
echo "android-prepare: aapt made $(find "$GEN" -name R.java | wc -l) R classes and $(basename "$OUT")/resources.ap_"
