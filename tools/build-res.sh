#!/bin/bash
# Runs in generate-sources, after maven-dependency-plugin copy-dependencies (includeTypes=aar) put every AAR into $B/aar-files/.
# Unpacks the AARs (once per pom change), jetifies the ones built against the old support library,
# and has Debian's aapt write R for the app and each library package plus the resource apk for Robolectric.
set -euo pipefail
B=${1:-target}; AARS=$B/aars; RES=$B/aar-res; GEN=$B/generated-sources/r
mkdir -p "$B/classes" "$B/test-classes/com/android/tools"
if [ ! -f "$AARS/.done" ] || [ pom.xml -nt "$AARS/.done" ]; then
  rm -rf "$AARS" "$RES"; mkdir -p "$AARS" "$RES"
  # Jetifier: AARs built against the old support library (SmartRefreshLayout 2.x on Maven Central) get rewritten to androidx
  JCP=$(ls "$B"/jetifier/*.jar | tr '\n' ':')
  for f in "$B"/aar-files/*.aar; do
    t=$(mktemp -d); unzip -q -o "$f" classes.jar -d "$t" 2>/dev/null || true
    c=0; a=0; if [ -f "$t/classes.jar" ]; then
      c=$(unzip -p "$t/classes.jar" | grep -a -c -E 'android/support/(annotation|design|v4|v7)/' || true)
      a=$(unzip -p "$t/classes.jar" | grep -a -c 'androidx/' || true); fi; rm -rf "$t"
    if [ "$c" != 0 ] && [ "$a" = 0 ]; then echo "jetify $(basename "$f")"; java -cp "$JCP" tools/Jetify.java "$f" "$f.jetified" && mv "$f.jetified" "$f"; fi
  done
  for f in "$B"/aar-files/*.aar; do mkdir -p "$AARS/$(basename "$f" .aar)"; unzip -q -o "$f" -d "$AARS/$(basename "$f" .aar)"; done
  for d in "$AARS"/*/; do
    n=$(basename "$d")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then cp -r "$d/res" "$RES/$n"; fi
  done
  # aapt v1 cannot read three things that newer AARs contain: <id name=".."/>, android: attrs re-declared with a format, and forward @id/ references in layouts
  find "$RES" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"[[:space:]]*/>#<attr name="\1"/>#g' {} +
  find "$RES" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  touch "$AARS/.done"
fi
S=(); P=(me.hgj.jetpackmvvm razerdp.library androidx.databinding.library)
for d in "$AARS"/*/; do
  n=$(basename "$d")
  # AAR classes onto the compile/test class path: unpacked into $B/classes (META-INF kept: *.kotlin_module files matter to kotlinc)
  if [ ! -f "$B/classes/.aar-$n" ]; then
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$B/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && [ "$(basename "$j")" != r-classes.jar ] && unzip -q -o "$j" -d "$B/classes"; done
    touch "$B/classes/.aar-$n"
  fi
  if [ -d "$RES/$n" ]; then
    S+=(-S "$RES/$n"); P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$GEN" -F "$B/resources.ap_" --extra-packages "$(IFS=:; printf '%s' "${P[*]}" | tr ':' '\n' | sort -u | paste -sd:)"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$(cd "$B" && pwd)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.zenterix.xingguangread
P
# BuildConfig, as the Android build would write it, from the manifest's version
M=src/main/AndroidManifest.xml; mkdir -p "$GEN/com/zenterix/xingguangread"
cat > "$GEN/com/zenterix/xingguangread/BuildConfig.java" <<J
package com.zenterix.xingguangread;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.zenterix.xingguangread";
    public static final int VERSION_CODE = $(sed -n 's/.*android:versionCode="\([0-9]*\)".*/\1/p' $M);
    public static final String VERSION_NAME = "$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' $M)";
}
J
