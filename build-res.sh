#!/usr/bin/env bash
# Build steps that Maven can't do itself (see README): unpacks the
# AARs that dependency:copy-dependencies put in target/aars, patches their resources for Debian's
# aapt 1, runs aapt to make R and the resource package, writes each library package's R and the
# file through which Robolectric finds the resources.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk

# 1. The AARs: classes into target/classes, resources into target/aar/NAME/res (patched).
mkdir -p $T/aar $T/classes
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar/$name
  [ -f "$dir/.done" ] && [ "$dir/.done" -nt "$aar" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -maxdepth 1 -type d -name '*-v3[0-9]' -exec rm -rf {} +
    python3 - "$dir/res" <<'PY'
import os, re, sys
res = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
texts = {f: open(f, encoding='utf-8').read() for f in files}
macros = {}
for t in texts.values():
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
        macros[m.group(1)] = m.group(2).strip()
for f, t in texts.items():
    o = t
    t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
    for k, v in macros.items():
        t = re.sub(r'@macro/' + re.escape(k) + r'\b', v, t)
    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
    t = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', t)
    t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
    t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
    t = t.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
    if t != o:
        open(f, 'w', encoding='utf-8').write(t)
PY
  fi
  touch "$dir/.done"
done

# 2. Every @+id of the app's and the AARs' resources, declared up front for aapt 1.
mkdir -p $T/ids-res/values
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res $T/aar/*/res 2>/dev/null | sed 's|@+id/||' | sort -u |
    sed 's|.*|  <item type="id" name="&"/>|'
  echo '</resources>'; } > $T/ids-res/values/ids.xml

# 3. aapt: R and the resource package.
args=()
for r in $T/aar/*/res; do [ -d "$r" ] && args+=(-S "$r"); done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW \
  -S src/main/res "${args[@]}" -S $T/ids-res -A src/main/assets \
  -J $T/generated-sources/r -F $T/resources.ap_
R=$T/generated-sources/r/com/simple/pdf/reader/R.java
sed -i 's/public static final class \([a-z]*\) {/public static class \1 {/' $R

# 4. Each library package's R: its inner classes extend the app's, so the fields are found there.
pkgs=$( (for m in $T/aar/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done; echo com.sdk.pdfview) | sort -u)
classes=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' $R)
for p in $pkgs; do
  [ "$p" = com.simple.pdf.reader ] && continue
  d=$T/generated-sources/r/${p//.//}; mkdir -p "$d"
  { echo "package $p;"; echo "public final class R {"
    for c in $classes; do echo "  public static class $c extends com.simple.pdf.reader.R.$c {}"; done
    echo "}"; } > "$d/R.java"
done

# 5. Where Robolectric finds the manifest and the resources.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.simple.pdf.reader
PROPS
