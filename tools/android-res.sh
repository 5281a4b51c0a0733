#!/usr/bin/env bash
# Turns the project's AAR dependencies into something javac and Robolectric can use.
#   1. unpacks every AAR (in dependency order) under target/aar/<group>_<artifact>-<version>/
#   2. unzips each classes.jar (and libs/*.jar) into target/classes, so they are on the compile
#      and test class paths (Maven puts no AAR on a class path by itself)
#   3. runs aapt (v1) once over src/main/res + every AAR's res (overlays, app first): R.java for
#      the manifest package and EXTRA_APP_PACKAGES (full R), target/resources.ap_ (binary resources
#      + manifest + assets) for Robolectric, and aapt-symbols/R.txt; then each library's R.java
#      from the symbols its AAR's R.txt lists, valued from aapt-symbols/R.txt (as AGP does).
# Usage: android-res.sh BASEDIR BUILD_DIR AAR_LIST_FILE LOCAL_REPO [EXTRA_APP_PACKAGES]
#   AAR_LIST_FILE: path-separator-joined .aar files (maven-dependency-plugin:build-classpath)
#   EXTRA_APP_PACKAGES: colon-separated packages that get an R of their own (like the app's)
set -euo pipefail
BASE=$1; BUILD=$2; LIST=$3; REPO=$4; EXTRA_APP=${5:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }

FRAMEWORK_ATTRS=$BUILD/framework-attrs.txt   # public android:attr names of framework-res
mkdir -p "$BUILD"
"$AAPT" dump resources "$FRAMEWORK" 2>/dev/null | sed -nE 's/.*spec resource 0x0101[0-9a-f]{4} android:attr\/([A-Za-z0-9_]+):.*/\1/p' \
  | sort -u > "$FRAMEWORK_ATTRS"
AARDIR=$BUILD/aar; GEN=$BUILD/generated-sources/aapt; CLASSES=$BUILD/classes; ASSETS=$BUILD/merged-assets
mkdir -p "$AARDIR" "$CLASSES"
IFS=: read -r -a AARS < <(tr -d "\n" < "$LIST"; echo)

# aapt v1 reads AAR resources (written for aapt2) with these differences, fixed in the unpacked copy:
#  - <id name="x"/> must be <item type="id" name="x"/>            (lifecycle 2.3+, savedstate 1.1+)
#  - an android: attr in a declare-styleable must not carry format= ("already been defined",
#    constraintlayout 2.1+)
#  - @id/x may not come before the @+id/x that makes it (forward references in one layout,
#    material 1.4+): every @+id/x of the AAR also gets an <item type="id"> in values/aapt1-ids.xml
#  - <dimen name="x">30%</dimen> must be <item type="dimen" name="x">30%</item>  (material 1.6)
#  - folders for API 30+ (values-v31, ...) name framework resources that the API 29 framework-res
#    lacks (@android:color/system_neutral1_1000, material 1.6): they are dropped
#  - <attr name="android:lStar"/> (core 1.7+; any framework attr the API 29 framework-res lacks)
#  - <macro> (material 1.9+)
fix_res() {
  local res=$1 f ids dir
  for dir in "$res"/*-v[0-9][0-9]*; do
    [ -d "$dir" ] || continue
    if [ "$(echo "$dir" | sed -n 's/.*-v\([0-9][0-9]*\)$/\1/p')" -ge 30 ] 2>/dev/null; then rm -rf "$dir"; fi
  done
  for f in "$res"/values*/*.xml; do
    [ -f "$f" ] || continue
    sed -i -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
           -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//' \
           -e 's|<dimen name="\([^"]*\)">\([^<]*%\)</dimen>|<item type="dimen" name="\1">\2</item>|g' "$f"
  done
  # an android: attr newer than the framework (lStar, API 31, in core 1.7+) becomes a local attr
  # android_X: the styleable keeps its R field name (ColorStateListItem_android_lStar) and the
  # value is simply never set, as below API 31; style items that set it are dropped
  local unknown a macros
  unknown=$(grep -rhoE 'name="android:[A-Za-z0-9_]+"' "$res"/values*/ 2>/dev/null | sed 's/name="android://; s/"//' \
            | sort -u | comm -23 - "$FRAMEWORK_ATTRS" || true)
  if [ -n "$unknown" ]; then
    echo "android-res: $(basename "$(dirname "$res")"): framework attrs newer than API 29 made local: $(echo $unknown)" >&2
    mkdir -p "$res/values"
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      for a in $unknown; do echo "  <attr name=\"android_$a\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"; done
      echo '</resources>'; } > "$res/values/aapt1-attrs.xml"
    for a in $unknown; do
      sed -i -e "s|<attr name=\"android:$a\"[^>]*/>|<attr name=\"android_$a\"/>|g" -e "/<item name=\"android:$a\"/d" "$res"/values*/*.xml
    done
  fi
  # <macro name="x">value</macro> (aapt2 only, material 1.9+): inline every @macro/x, drop the tags
  macros=$(grep -rhE '<macro name="[^"]+">[^<]*</macro>' "$res"/values*/ 2>/dev/null || true)
  if [ -n "$macros" ]; then
    echo "$macros" | sed -E 's|.*<macro name="([^"]+)">([^<]*)</macro>.*|s\|@macro/\1"\|\2"\|g;s\|@macro/\1<\|\2<\|g|' > "$res/../macros.sed"
    grep -rlE '@macro/' "$res" --include='*.xml' | xargs -r sed -i -f "$res/../macros.sed"
    sed -i -E '/<macro name="[^"]+">[^<]*<\/macro>/d' "$res"/values*/*.xml
  fi
  ids=$(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$res" --include='*.xml' | cut -d/ -f2 | sort -u || true)
  if [ -n "$ids" ]; then
    mkdir -p "$res/values"
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      for i in $ids; do echo "  <item type=\"id\" name=\"$i\"/>"; done
      echo '</resources>'; } > "$res/values/aapt1-ids.xml"
  fi
}

# 1+2: unpack (skipped when the AAR list is unchanged and target/classes still holds them)
STAMP=$AARDIR/.stamp
WANT=$(cat "$LIST"; echo; md5sum < "$0")   # the AAR list and this script's own text
if [ "$WANT" != "$(cat "$STAMP" 2>/dev/null)" ] || [ ! -f "$CLASSES/.aar-classes" ]; then
  rm -rf "$AARDIR" "$ASSETS"; mkdir -p "$AARDIR"
  for aar in "${AARS[@]}"; do
    [ -n "$aar" ] || continue
    rel=${aar#"$REPO"/}; ver=$(basename "$(dirname "$rel")"); art=$(basename "$(dirname "$(dirname "$rel")")")
    grp=$(dirname "$(dirname "$(dirname "$rel")")" | tr / .)
    d=$AARDIR/${grp}_${art}-${ver}
    unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$CLASSES" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
    done
    if [ -d "$d/res" ]; then fix_res "$d/res"; fi
    echo "$d" >> "$AARDIR/.order"
  done
  echo "$WANT" > "$STAMP"; touch "$CLASSES/.aar-classes"
fi

# 3: aapt. App res first, then the AARs in dependency order (earlier -S wins on a clash).
RES=(-S "$BASE/src/main/res")
declare -A LIBRTXT=()
while read -r d; do
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  # a library needs an R class only if its R.txt lists symbols
  if [ -n "$p" ] && [ -s "$d/R.txt" ]; then LIBRTXT[$p]="${LIBRTXT[$p]:-} $d/R.txt"; fi
done < "$AARDIR/.order"
# assets: libraries in reverse dependency order, then the app's, later copies win
rm -rf "$ASSETS"; mkdir -p "$ASSETS"
tac "$AARDIR/.order" | while read -r d; do if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$ASSETS/"; fi; done
if [ -d "$BASE/src/main/assets" ]; then cp -r "$BASE/src/main/assets/." "$ASSETS/"; fi

rm -rf "$GEN" "$BUILD/aapt-symbols"; mkdir -p "$GEN" "$BUILD/aapt-symbols"
EXTRA_ARGS=(); [ -n "$EXTRA_APP" ] && EXTRA_ARGS=(--extra-packages "$EXTRA_APP")
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" -A "$ASSETS" \
  -I "$FRAMEWORK" -J "$GEN" "${EXTRA_ARGS[@]}" \
  --output-text-symbols "$BUILD/aapt-symbols" \
  -F "$BUILD/resources.ap_"

# Library R classes, as the Android Gradle plugin makes them: the symbols the AAR's R.txt names,
# with the values aapt gave them in this app (aapt-symbols/R.txt). The app's own packages get the
# full R (above). --extra-packages for every library would also work but writes ~2 MB per package.
ALL=$BUILD/aapt-symbols/R.txt
for p in "${!LIBRTXT[@]}"; do
  out=$GEN/${p//.//}/R.java; mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$p" '
    FNR==NR { k=$2" "$3; line[k]=$0; next }          # app R.txt: "int type name value"
    { k=$2" "$3; if (k in seen) next; seen[k]=1
      if (k in line) { n++; t[n]=$2; l[n]=line[k] } else missing++ }
    END {
      print "/* generated by tools/android-res.sh from the AAR R.txt and the app symbols */"
      print "package " pkg ";"; print "public final class R {"; print "  private R() {}"
      for (i=1;i<=n;i++) types[t[i]]=1
      for (ty in types) {
        print "  public static final class " ty " {"; print "    private " ty "() {}"
        for (i=1;i<=n;i++) if (t[i]==ty) {
          split(l[i], f, " "); v=l[i]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
          if (f[1]=="int[]") print "    public static final int[] " f[3] " = " v ";"
          else print "    public static final int " f[3] " = " v ";"
        }
        print "  }"
      }
      print "}"
      if (missing) printf "android-res: %s: %d symbols of its R.txt not in the app table\n", pkg, missing > "/dev/stderr"
    }' "$ALL" ${LIBRTXT[$p]} > "$out"
done
