#!/bin/bash
# Unpacks the library aars copied to target/aars, stages the app's res/ for Debian's aapt
# (navigation graphs moved to xml/, forward ids declared) and makes every R.java and the
# resource apk that Robolectric reads.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/res-staged $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES_ARGS=()
PACKAGES=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
  done
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES_ARGS+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
S=$T/res-staged
cp -r src/main/res $S
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for graph in $S/navigation/*.xml; do
    n=$(basename "$graph" .xml)
    mkdir -p $S/xml && mv "$graph" $S/xml/
    echo "    <item type=\"navigation\" name=\"$n\">@xml/$n</item>"
  done
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res | sort -u | sed 's#@+id/\(.*\)#    <item type="id" name="\1"/>#'
  echo '</resources>'
} > $S/values/staged_ids.xml
rmdir $S/navigation
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S $S "${RES_ARGS[@]}" --auto-add-overlay --extra-packages "$EXTRA" \
  -J $T/generated-sources/r -F $T/resources.ap_ > $T/aapt.log 2>&1 || { cat $T/aapt.log; exit 1; }
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=etf.unibl.quizgeography
PROPS
