#!/usr/bin/env bash
# Plain-Maven Android prep, run by maven-antrun-plugin in generate-sources:
#  1. unpack each AAR copied by maven-dependency-plugin (target/aar-files/{main,test}/*.aar)
#     to target/aar/<groupId.artifactId-version>/
#  2. extract classes.jar + libs/*.jar of main AARs into target/classes and of test-only AARs
#     into target/test-classes (so javac, kotlinc and surefire all see them)
#  3. aapt (v1) over app res + all main AAR res -> R.java for app + every AAR package + extras,
#     and target/resources.ap_ (binary resources for Robolectric)
#  4. copy src/main/java less the files on left-out.txt into target/src-main, which kotlinc and javac compile
# Usage: android-prep.sh <basedir> <builddir> <android-all.jar> [extra R packages, ':'-separated]
set -euo pipefail
mkdir -p "$2"; exec > >(tee "$2/android-prep.log") 2>&1   # mvn -q hides Ant exec output: see target/android-prep.log
BASE=$1; OUT=$2; ANDROID_ALL=$3; EXTRA=${4:-}; JETIFY_AARS=${JETIFY_AARS:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install -y android-framework-res" >&2; exit 1; }

unz() { # unz <zip> <destdir> [patterns...]
  local zip=$1 dest=$2; shift 2
  mkdir -p "$dest"
  if command -v unzip >/dev/null; then
    local rc=0; unzip -qo "$zip" "$@" -d "$dest" > /dev/null || rc=$?
    [ $rc -eq 0 ] || [ $rc -eq 11 ] || { echo "unzip $zip failed ($rc)" >&2; return 1; }  # 11: an -x pattern matched nothing
  else (cd "$dest" && jar xf "$zip"); fi
}

main_dirs=()
for scope in main test; do
  for aar in "$OUT/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    if [ "$scope" = test ] && [ -e "$OUT/aar-files/main/$name.aar" ]; then continue; fi
    dir="$OUT/aar/$name"
    if [ ! -e "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"; unz "$aar" "$dir"
      # AARs built on the old support library (name prefixes in JETIFY_AARS, ':'-separated, set by the pom):
      # classes.jar rewritten to androidx by jetifier (tools/Jetify.java, classpath JETIFIER_CP)
      for j in ${JETIFY_AARS//:/ }; do
        case $name in "$j"*) java -cp "$JETIFIER_CP" "$(dirname "$0")/Jetify.java" "$dir/classes.jar" "$dir/classes-jetified.jar"
                             mv "$dir/classes-jetified.jar" "$dir/classes.jar";; esac
      done
      # aapt2-only syntax that aapt v1 rejects, rewritten to equivalent v1 syntax:
      #  <id name="x"/>                      -> <item type="id" name="x"/>
      #  <attr format=".." name="android:x"/> -> <attr name="android:x"/> (v1: "already been defined")
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e \
          's{<id(\s+name="[^"]+")\s*/>}{<item type="id"$1/>}g; s{<id(\s+name="[^"]+")\s*>\s*</id>}{<item type="id"$1/>}g;
           s{<attr\s+format="[^"]*"\s+(name="android:[^"]+")}{<attr $1}g; s{<attr\s+(name="android:[^"]+")\s+format="[^"]*"}{<attr $1}g'
        #  forward references "@id/x" (x declared later in the file) -> "@+id/x" in non-values XML
        find "$dir/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
        #  <macro> (material >= 1.7) and inline <aapt:attr> (animated vectors): see aapt1-compat.pl
        perl "$(dirname "$0")/aapt1-compat.pl" "$dir/res"
      fi
      touch "$dir/.done"
      classes="$OUT/classes"; [ "$scope" = test ] && classes="$OUT/test-classes"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        # keep META-INF/*.kotlin_module: kotlinc needs them to see top-level Kotlin functions of the libraries
        if [ -e "$jar" ]; then unz "$jar" "$classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'; fi
      done
    fi
    [ "$scope" = main ] && main_dirs+=("$dir")
  done
done

# Framework extension: aapt v1 only knows the API 29 framework. Build a tiny resource package named
# "android" (package id 0x01, aapt -x) that declares every public framework resource of android-all
# (API 35) missing from API 29 -- e.g. attr/lStar 0x01010647, color/system_accent1_* -- at its real id.
# Given as a second -I, it lets aapt v1 compile AAR resources that use newer android: attrs/colors.
FWX=$OUT/aapt-fwx
if [ ! -f "$FWX/fwx.apk" ] || [ "$ANDROID_ALL" -nt "$FWX/fwx.apk" ]; then
  rm -rf "$FWX"; mkdir -p "$FWX/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$FWX/AndroidManifest.xml"
  aapt dump resources "$FRAMEWORK" | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\)\/\([^:]*\):.*/\1 \2/p' > "$FWX/have.txt"
  for t in attr color dimen string bool integer id array drawable; do
    javap -cp "$ANDROID_ALL" -constants "android.R\$$t" | sed -n "s/.* static final int \([A-Za-z0-9_]*\) = \(-\{0,1\}[0-9]*\);/$t \1 \2/p"
  done > "$FWX/api35.txt"
  awk 'NR==FNR{have[$1"/"$2]=1; next}
    !(($1"/"$2) in have) {
      t=$1; n=$2; id=sprintf("0x%08x",$3)
      if (t=="attr") v="<attr name=\""n"\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
      else if (t=="color" || t=="drawable") v="<"t" name=\""n"\">#00000000</"t">"
      else if (t=="dimen") v="<dimen name=\""n"\">0dp</dimen>"
      else if (t=="string") v="<string name=\""n"\"></string>"
      else if (t=="bool") v="<bool name=\""n"\">false</bool>"
      else if (t=="integer") v="<integer name=\""n"\">0</integer>"
      else if (t=="id") v="<item type=\"id\" name=\""n"\"/>"
      else if (t=="array") v="<array name=\""n"\"/>"
      print "  "v; print "  <public type=\""t"\" name=\""n"\" id=\""id"\"/>"
    }' "$FWX/have.txt" "$FWX/api35.txt" | { echo "<resources>"; cat; echo "</resources>"; } > "$FWX/res/values/values.xml"
  aapt package -f -x -M "$FWX/AndroidManifest.xml" -S "$FWX/res" -F "$FWX/fwx.apk"
fi

GEN=$OUT/generated-sources/r
res_args=(-S "$BASE/src/main/res")   # app first: the left-most -S wins on conflicts
pkgs=()
for d in "${main_dirs[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
[ -n "$EXTRA" ] && pkgs+=(${EXTRA//:/ })
# androidx/lifecycle/runtime/R.java stands in the sources already: leave that package out
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx 'androidx.lifecycle.runtime' | sort -u | paste -sd: -)

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" -I "$FWX/fwx.apk" \
  "${res_args[@]}" \
  $([ -d "$BASE/src/main/assets" ] && echo -A "$BASE/src/main/assets") \
  -J "$GEN" --extra-packages "$extra" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_" 2> >(grep -v -E 'ResourceType W .*(entry count inconsistent|beyond type entryCount)' >&2)
echo "android-prep: ${#main_dirs[@]} AARs, $(( ${#res_args[@]} / 2 )) res dirs, R.java in $(find "$GEN" -name R.java | wc -l) packages"

# The sources that build: src/main/java less each path on left-out.txt (first word of a line; # starts a comment)
SRC=$OUT/src-main
rm -rf "$SRC"; mkdir -p "$SRC"; cp -a "$BASE/src/main/java/." "$SRC/"
if [ -f "$BASE/left-out.txt" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]].*//' "$BASE/left-out.txt" | grep -v '^$' | (cd "$SRC" && xargs -d '\n' rm -f --)
fi
echo "android-prep: $(find "$SRC" -name '*.java' -o -name '*.kt' | wc -l) source files to build"
