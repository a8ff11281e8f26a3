#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by the pom in generate-sources):
# unpack the AARs that maven-dependency-plugin copied into target/aar, put their classes on the
# class path (target/classes), and let Debian's aapt make every R and the resource package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# AARs whose classes are taken but whose resources nobody gets (they clash with AndroidX's)
NO_RES="support-compat support-fragment"
# R classes that the code names and that no AAR brings (PROJECT.md, "R classes")
EXTRA_R="com.weldadex.bankselect com.m7.imkfsdk com.baidu.ai.base com.baidu.ocr.ui com.megvii.meglive_sdk com.moor.imkf butterknife com.weldadex.logisticsdriverszt"

mkdir -p $T/classes $T/test-classes $T/aar-x $T/aar-jetified $T/generated-sources/r
# class path of the build's own tools (Jetifier, ASM)
if [ ! -s $T/tools-cp.txt ]; then
  mvn -q -f build/tools/pom.xml dependency:build-classpath -Dmdep.outputFile="$(pwd)/$T/tools-cp.txt"
fi
# AARs compiled against the old support library, rewritten to AndroidX
JETIFY="refresh-layout-kernel refresh-footer-classics refresh-header-classics refresh-drawable-paint"
res_args=()
packages=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  if [[ " $JETIFY " == *" ${name%-*} "* ]]; then
    if [ ! -f "$T/aar-jetified/$name.aar" ] || [ "$aar" -nt "$T/aar-jetified/$name.aar" ]; then
      java -cp "$(cat $T/tools-cp.txt)" build/Jetify.java "$aar" "$T/aar-jetified/$name.aar"
    fi
    aar=$T/aar-jetified/$name.aar
  fi
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  # classes onto the class path (test-only AARs go to the test classes)
  dest=$T/classes
  case "$name" in monitor-*|espresso-*|junit-1*|core-1.[4-9]*|runner-*|ext-*) dest=$T/test-classes;; esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$dest" 2>/dev/null || true
  done
  base=${name%-*}
  if [ -d "$dir/res" ] && [[ " $NO_RES " != *" $base "* ]] && [ "$dest" = "$T/classes" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
for p in $EXTRA_R; do packages+=("$p"); done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
# The PDF viewer page (src/main/assets/pdfjs/web/viewer.html) runs pdf.js from the npm package
# pdfjs-dist (its legacy build, for older WebViews): fetched once with npm into target/npm, and
# packed with the app's own assets from target/assets (aapt takes one assets folder).
PDFJS_VERSION=2.16.105
if [ ! -f $T/npm/package/legacy/build/pdf.min.js ]; then
  mkdir -p $T/npm
  (cd $T/npm && npm pack pdfjs-dist@$PDFJS_VERSION --prefer-offline --silent >/dev/null && tar xzf pdfjs-dist-$PDFJS_VERSION.tgz) \
    || echo "prepare: npm could not fetch pdfjs-dist@$PDFJS_VERSION; the PDF pages will show no document" >&2
fi
rm -rf $T/assets
mkdir -p $T/assets
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
if [ -f $T/npm/package/legacy/build/pdf.min.js ]; then
  mkdir -p $T/assets/pdfjs/build
  cp $T/npm/package/legacy/build/pdf.min.js $T/npm/package/legacy/build/pdf.worker.min.js $T/assets/pdfjs/build/
fi
assets=(-A $T/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$extra" "${assets[@]}" -F $T/resources.ap_
# Robolectric finds the app's resources through this file on the test class path
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$T/resources.ap_
android_custom_package=com.ys.logisticsdriverszt
PROPS
