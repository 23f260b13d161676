#!/usr/bin/env bash
# Android step of the Maven build, run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin:list wrote the resolved AARs to target/aar/main.txt and test.txt.
#  0. unzips each listed AAR once into target/aar/<groupId>.<artifactId>-<version>/;
#  1. puts its classes.jar (and libs/*.jar) into target/classes (main) or target/test-classes
#     (test): both folders are on Maven's compile/test/exec class paths;
#  2. runs aapt over the app's res/ plus every AAR's res/ and writes R.java for the app
#     package and for every AAR package (--extra-packages), and target/resources.ap_;
#  3. compiles those R.java files into target/classes (only when they changed).
# Usage: build-android.sh <app-package> [<other R packages of the app, colon-separated>]   (needs: apt-get install -y aapt android-framework-res unzip)
set -euo pipefail
pkg="$1"
IFS=: read -ra APP_PKGS <<< "${2:-}"
T=target
FW="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$T/classes" "$T/test-classes"

# 0. "   group:artifact:aar:version:scope:/abs/path.aar" -> unpacked folder (cached by name)
aar_dirs() {  # $1 = list file; prints one folder per AAR, in Maven's resolution order
  grep -E '^ +[^ ]+:aar:' "$1" | sed -E 's/^ +//; s/ -- .*$//' | while IFS= read -r line; do
    f="${line##*:}"; g="${line%%:*}"; d="$T/aar/$g.$(basename "$f" .aar)"
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
      # aapt (v1) rejects two things that aapt2-built AARs have in res/values*/:
      #   <id name="x"/>                               -> <item type="id" name="x"/>
      #   <attr format="dimension" name="android:y"/>  -> <attr name="android:y"/>  ("already defined")
      if [ -d "$d/res" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      fi
      touch "$d/.done"
    fi
    echo "$d"
  done
}
mapfile -t MAIN < <(aar_dirs "$T/aar/main.txt")
mapfile -t TEST < <( [ -f "$T/aar/test.txt" ] && aar_dirs "$T/aar/test.txt" )

# 1. AAR classes onto the class path (META-INF/*.kotlin_module kept: Kotlin needs them);
#    skipped while the AAR lists are unchanged since the last run into the same target/
unjar() { for j in "$1"/classes.jar "$1"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done; true; }
stamp=$(cat "$T/aar/main.txt" "$T/aar/test.txt" 2>/dev/null | md5sum | cut -d' ' -f1)
if [ "$(cat "$T/classes/.aar-classes" 2>/dev/null)" != "$stamp" ]; then
  for d in "${MAIN[@]}"; do unjar "$d" "$T/classes"; done
  for d in "${TEST[@]}"; do unjar "$d" "$T/test-classes"; done
  rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"
  echo "$stamp" > "$T/classes/.aar-classes"
fi

# 2. aapt: app res first (the left-most -S wins), then each AAR's res in resolution order
res=(-S src/main/res)
pkgs=("${APP_PKGS[@]}")
for d in "${MAIN[@]}"; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o '[[:space:]]package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  [ -n "$p" ] && [ "$p" != "$pkg" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
# aapt (v1) fails on a forward "@id/x" that only a later "@+id/x" defines (material's layouts):
# declare every id the AARs use in one values file, given last (lowest priority)
mkdir -p "$T/generated-res/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for d in "${MAIN[@]}"; do [ -d "$d/res" ] && grep -rhoE '"@\+?id/[A-Za-z0-9_.]+"' "$d/res" || true; done |
    sed -E 's#"@\+?id/([^"]+)"#\1#' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'; } > "$T/generated-res/values/aar_ids.xml"
res+=(-S "$T/generated-res")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
# aapt (v1) refuses ':' in an <action> name, which the event screens' "app:event:<tag>" filters use
# (aapt2 accepts them). aapt gets a copy with those names dotted; Robolectric reads the real manifest.
mkdir -p "$T/aapt"
sed 's#android:name="app:event:#android:name="app.event.#' src/main/AndroidManifest.xml > "$T/aapt/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$T/aapt/AndroidManifest.xml" -I "$FW" "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

# 3. compile the R classes here, straight into target/classes, and only when they changed: they are
#    ~2 million lines (every package's R holds every resource); as sources, kotlinc and javac would
#    both re-read them on every build
mapfile -t RSRC < <(find "$T/generated-sources/r" -name R.java | sort)
rsum=$(cat "${RSRC[@]}" | md5sum | cut -d' ' -f1)
if [ "$(cat "$T/classes/.r-classes" 2>/dev/null)" != "$rsum" ]; then
  "${JAVA_HOME:+$JAVA_HOME/bin/}javac" --release 17 -nowarn -encoding UTF-8 -d "$T/classes" "${RSRC[@]}"
  echo "$rsum" > "$T/classes/.r-classes"
  # the compiled app classes hold the old ids inlined: have maven-compiler-plugin compile them again
  rm -rf "$T/maven-status"
fi
echo "build-android.sh: ${#MAIN[@]} AARs (+${#TEST[@]} test), $(find "$T/generated-sources/r" -name R.java | wc -l) R classes, $T/resources.ap_ ($(stat -c %s "$T/resources.ap_") bytes)"
