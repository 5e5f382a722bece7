#!/usr/bin/env bash
# Links the app's and the libraries' resources with Debian's aapt and lays out the sources to compile.
#   tools/aapt-link.sh BASEDIR "EXCLUDED SOURCES"
# 1. unpacks each AAR: classes onto the class path (target/classes, test AARs into target/test-classes),
#    res rewritten for aapt v1 (tools/res.py fix);
# 2. pins the ids of the committed R.java files through a generated public.xml (tools/res.py pin);
# 3. aapt links everything into target/resources.ap_ (the APK Robolectric loads), writing the app's R;
# 4. writes one small R.java per library package (tools/res.py rgen);
# 5. copies src/main/java and stubs/ into target/src, less the excluded sources, for kotlinc and javac.
set -euo pipefail
base=$1
excluded=${2:-}
t=$base/target
FW=${FW:-/usr/share/android-framework-res/framework-res.apk}
rm -rf "$t/aar-unpacked" "$t/libres" "$t/pin-res" "$t/src" "$t/gen"
mkdir -p "$t/aar-unpacked" "$t/libres" "$t/classes" "$t/test-classes" "$t/src" "$t/gen"

unpack() { # dir-of-aars classes-dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    d=$t/aar-unpacked/$name
    [ -d "$d" ] && continue
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$2"; fi
    for j in "$d"/libs/*.jar; do if [ -e "$j" ]; then unzip -qo "$j" -d "$2"; fi; done
  done
}
unpack "$t/aar-main" "$t/classes"
for aar in "$t"/aar-test/*.aar; do
  [ -e "$t/aar-main/$(basename "$aar")" ] || { mkdir -p "$t/aar-testonly"; cp "$aar" "$t/aar-testonly/"; }
done
if [ -d "$t/aar-testonly" ]; then unpack "$t/aar-testonly" "$t/test-classes"; fi

aapt dump resources "$FW" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' > "$t/fw-attrs.txt"
libs=()
for aar in "$t"/aar-main/*.aar; do
  name=$(basename "$aar" .aar)
  d=$t/aar-unpacked/$name
  if [ ! -d "$d/res" ]; then continue; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  libs+=("$name:$pkg")
done
python3 "$base/tools/res.py" fix "$t" "$t/fw-attrs.txt" "${libs[@]}"
python3 "$base/tools/res.py" pin "$t/pin-res" "$base/src/main/res" "$t/libres" \
  "$base/src/main/java/com/rendatra/applock/R.java" "$base/src/main/java/androidx/recyclerview/R.java"

sargs=(-S "$t/pin-res" -S "$base/src/main/res")
# app res first, then the libraries, dependents before their dependencies: the first definition wins
for d in $(ls -d "$t"/libres/* | awk -F/ '{n=$NF; r=(n~/^material-/)?0:(n~/^appcompat-/)?2:(n~/^core-1/)?3:1; print r" "$0}' | sort | cut -d' ' -f2); do
  sargs+=(-S "$d")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -I "$FW" -M "$base/src/main/AndroidManifest.xml" \
  "${sargs[@]}" "${assets[@]}" -J "$t/gen" --output-text-symbols "$t" -F "$t/resources.ap_"
python3 "$base/tools/res.py" rgen "$t/R.txt" "$t/gen" "$t" "${libs[@]}"

# a stand-in replaces the library class of the same name
if [ -d "$base/stubs" ]; then
  (cd "$base/stubs" && find . -name '*.java') | while read -r f; do rm -f "$t/classes/${f%.java}.class" "$t/classes/${f%.java}"\$*.class; done
fi
cp -al "$base/src/main/java/." "$t/src/"
[ -d "$base/stubs" ] && cp -al "$base/stubs/." "$t/src/"
for f in $excluded $(cd "$t/gen" && find . -name '*.java'); do rm -rf "${t:?}/src/$f"; done
cp -r "$t/gen/." "$t/src/"
