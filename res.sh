#!/bin/sh
# Unpacks the AAR libraries (classes into BUILD/classes, resources for aapt), then runs aapt to
# make R (also as com.lanlenor.chicagoparkdistrict.R) and the resource package Robolectric reads.
# Usage: sh res.sh [BUILD folder, default target]
set -e
T=${1:-target}; mkdir -p $T; T=$(cd $T && pwd); rm -rf $T/aar-x; mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/test-config/com/android/tools
S="-S src/main/res"; P="com.lanlenor.chicagoparkdistrict"
for a in $T/aar/*.aar; do
  n=$(basename $a .aar); d=$T/aar-x/$n; mkdir -p $d; (cd $d && unzip -q -o $T/aar/$n.aar)
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -q -o $d/classes.jar -x 'META-INF/*' || [ $? = 11 ])
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
done
mkdir -p $T/test-classes
for a in $T/aar-test/*.aar; do
  [ -f "$a" ] && (cd $T/test-classes && unzip -q -o -p $a classes.jar > /tmp/tc-$$.jar && unzip -q -o /tmp/tc-$$.jar -x 'META-INF/*'; rm -f /tmp/tc-$$.jar)
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$P" -F $T/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.lanlenor.pabs\n' \
  "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-config/com/android/tools/test_config.properties
