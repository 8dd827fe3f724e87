#!/usr/bin/env bash
# Runs at generate-sources: (1) AAR classes.jar (+ libs/*.jar) -> target/classes (main) / target/test-classes (test-only),
# (2) aapt v1 -> R.java for app + every AAR package, and target/resources.ap_ for Robolectric,
# (3) target/kapt-java-src = src/main/java minus hand-committed copies of generated code (kapt must not see them).
set -euo pipefail
B="$(cd "$(dirname "$0")/../.." && pwd)"
T="$B/target"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

extract_aar_classes() { # $1 = unpacked aar dir, $2 = dest dir
  local d="$1" dest="$2" name tmp f
  name="$(basename "$d")"
  tmp="$T/aar-tmp/$name"; rm -rf "$tmp"; mkdir -p "$tmp" "$dest"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$tmp"
  done
  # kotlin_module files of different AARs can share a name: make them unique, or kotlinc loses top-level functions
  if [ -d "$tmp/META-INF" ]; then
    for f in "$tmp"/META-INF/*.kotlin_module; do
      [ -f "$f" ] && mv "$f" "$tmp/META-INF/${name}__$(basename "$f")"
    done
    rm -f "$tmp/META-INF/MANIFEST.MF"
  fi
  cp -a "$tmp/." "$dest/"
}

if [ ! -f "$T/aars/.extracted" ]; then
  # maven-dependency-plugin copied the .aar files (its unpack goal has no 'aar' archiver): unzip each
  for scope in main all; do
    for a in "$T"/aar-files/$scope/*.aar; do
      n="$(basename "$a" .aar)"; mkdir -p "$T/aars/$scope/$n"; unzip -qo "$a" -d "$T/aars/$scope/$n"
    done
  done
  for d in "$T"/aars/main/*/; do extract_aar_classes "${d%/}" "$T/classes"; done
  for d in "$T"/aars/all/*/; do
    n="$(basename "$d")"
    [ -d "$T/aars/main/$n" ] || extract_aar_classes "${d%/}" "$T/test-classes"
  done
  rm -rf "$T/aar-tmp"; touch "$T/aars/.extracted"
fi

# ---- aapt ----
RES_ARGS=(-S "$B/src/main/res")
PKGS=()
mkdir -p "$T/aar-res"
for d in "$T"/aars/main/*/; do
  d="${d%/}"; n="$(basename "$d")"
  pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # copy, then drop what aapt v1 (Android 10 framework) cannot link: attrs from API 30+
    rm -rf "$T/aar-res/$n"; cp -a "$d/res" "$T/aar-res/$n"
    find "$T/aar-res/$n" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e '/<attr name="android:lStar"[^>]*\/>/d' \
      -e '/<item name="android:lStar">[^<]*<\/item>/d' \
      -e 's/<id name="([^"]+)"[[:space:]]*\/>/<item name="\1" type="id"\/>/g'
    find "$T/aar-res/$n" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -E 's/ android:lStar="[^"]*"//g'
    RES_ARGS+=(-S "$T/aar-res/$n")
  fi
done
EXTRA="$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx 'com.brinotix.stickermaker' | paste -sd: -)"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" \
  --extra-packages "$EXTRA" > "$T/aapt.log" 2>&1 || { cat "$T/aapt.log"; exit 1; }

# ---- kapt input: src/main/java without hand-committed copies of generated code ----
rm -rf "$T/kapt-java-src"; mkdir -p "$T/kapt-java-src"
if [ -d "$B/src/main/java" ]; then
  (cd "$B/src/main/java" && find . -type f \
     ! -name '*_Factory.java' ! -name '*_HiltModules*.java' ! -name '*_MembersInjector.java' \
     ! -name 'Hilt_*.java' ! -name '*_Impl.java' ! -name '*_HiltComponents*.java' ! -path '*/hilt_aggregated_deps/*' \
     -exec cp --parents {} "$T/kapt-java-src/" \;)
fi
echo "android-prep: $(ls "$T"/aars/main | wc -l) main AARs, extra packages: $(echo "$EXTRA" | tr ':' '\n' | wc -l)"
