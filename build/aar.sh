#!/bin/bash
# Run by pom.xml in generate-sources (what the Android Gradle plugin would do): puts the AARs'
# classes on the class paths, compiles all resources with Debian's aapt into one table (R for the
# app's packages and the AARs'), writes Robolectric's test_config. $1: jetifier's class path.
set -euo pipefail
T=target X=target/aar-x FW=/usr/share/android-framework-res/framework-res.apk
P=com.welmenia.media:com.welmenia.media.center:com.welmenia.media.news:com.welmenia.media.video:com.welmenia.media.basiclib:com.welmenia.media.style
rm -rf $X $T/generated-sources/r && mkdir -p $X/lstar/res/values $T/generated-sources/r $T/test-classes/com/android/tools
S=() Q=()
for a in $T/aar/*/*.aar; do
  n=$(basename "$a" .aar) d=$X/$(basename "$a" .aar) out=$T/classes
  case $a in */test/*) out=$T/test-classes ;; esac
  if [[ $n == refresh-layout-* ]]; then # built against android.support: jetify it (once)
    j=$T/jetified-$n.aar
    [ $j -nt "$a" ] || { cat > $X/J.java <<'J'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.*;
import java.io.File; import java.util.Set;
@SuppressWarnings("deprecation") class J { public static void main(String[] a) {
  Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
    .transform2(Set.of(new FileMapping(new File(a[0]), new File(a[1]))), true, false); } }
J
      java -cp "$1" $X/J.java "$a" $j; }
    a=$j
  fi
  unzip -qo "$a" -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  if [[ $out == $T/classes && -d $d/res && -n $(ls $d/res) ]]; then
    find $d/res -path '*values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g' \
      -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' {} +
    S+=(-S $d/res) Q+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
# R only for the AAR packages whose classes use theirs
grep -rhoa --include=*.class '[a-z][a-z0-9_]*\(/[a-z0-9_]*\)*/R\$' $T/classes | sort -u > $X/rrefs
for q in "${Q[@]}"; do grep -qxF "${q//.//}/R\$" $X/rrefs && P+=:$q; done
# android:attr/lStar (API 31) is missing from Debian's API 29 framework: a one-attribute stand-in
echo '<manifest package="android"/>' > $X/lstar/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $X/lstar/res/values/a.xml
aapt package -f -x -M $X/lstar/AndroidManifest.xml -S $X/lstar/res -F $X/lstar.apk
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" "${A[@]}" -I $FW -I $X/lstar.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages $P > $T/aapt.log 2>&1 || { grep -v entryCount $T/aapt.log; exit 1; }
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.welmenia.media\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
