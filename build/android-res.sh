#!/usr/bin/env bash
# Android side of the Maven build. Run by exec-maven-plugin in generate-sources, from the project dir.
#   $1  path of the org.robolectric:android-all jar (set by maven-dependency-plugin:properties)
#   $2  class path of ASM (asm + asm-commons jars), for build/Jetify.java
# In:   target/aar-files/{main,test}/*.aar   (maven-dependency-plugin:copy-dependencies, type aar)
#       build/excluded-sources.txt           (paths or globs under src/main/java, one a line, # comments)
# Out:  target/src-main                      src/main/java without the excluded files (hard links)
#       target/classes, target/test-classes  <- classes.jar + libs/*.jar of every main / test AAR
#       target/generated-sources/r           R.java of the app and of every library package
#       target/resources.ap_                 resources + manifest (+ assets) compiled by aapt
#       target/test-classes/com/android/tools/test_config.properties   (read by Robolectric)
set -euo pipefail
ANDROID_ALL=$1
ASM=$2   # class path of org.ow2.asm:asm + asm-commons, for build/Jetify.java
FW=/usr/share/android-framework-res/framework-res.apk
T=target MANIFEST=src/main/AndroidManifest.xml

# 1. Source mirror: the excluded files are left out for kotlinc and javac alike.
rm -rf $T/src-main && mkdir -p $T && cp -al src/main/java $T/src-main
if [ -f build/excluded-sources.txt ]; then
  ( cd $T/src-main; sed -e 's/#.*//' -e 's/[[:space:]]*$//' ../../build/excluded-sources.txt |
      while read -r p; do if [ -n "$p" ]; then rm -rf -- $p; fi; done )   # unquoted: globs allowed
fi

# 2. Unzip the AARs; their classes.jar and libs/*.jar go on the class path via the output dirs.
rm -rf $T/aar
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  mkdir -p $out
  for f in $T/aar-files/$scope/*.aar; do
    if [ ! -e "$f" ]; then continue; fi
    d=$T/aar/$scope/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -d $out; fi
    done
  done
  rm -rf $out/META-INF/MANIFEST.MF $out/META-INF/versions $out/module-info.class
done
# SmartRefreshLayout from Maven Central still names the support library: point it at AndroidX.
java -cp "$ASM" build/Jetify.java $T/classes com/scwang

# 3. Make res written for aapt2 readable by aapt v1: copies of the app's and the libraries' res.
rm -rf $T/res; mkdir -p $T/res; cp -r src/main/res $T/res/app
for d in $T/aar/main/*; do if [ -d $d/res ]; then cp -r $d/res $T/res/$(basename $d); fi; done
shopt -s nullglob
macros=$(cat /dev/null $T/res/*/values*/*.xml |
  sed -n 's#.*<macro name="\([^"]*\)">\(.*\)</macro>.*#s|@macro/\1\\b|\2|g#p' | sed 's/&/\\&/g')
find $T/res -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
  -e '/<macro name=/d' {} +
find $T/res -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +   # forward id refs
if [ -n "$macros" ]; then grep -rl '@macro/' $T/res | xargs -r sed -i -e "$macros" -e "$macros"; fi

# 4. framework-res.apk is Android 10 (API 29): add the public attrs and colors of API 30+
#    under their real ids (from android.R in android-all), as a second package "android".
ext=$T/android-ext; rm -rf $ext; mkdir -p $ext/res/values
echo '<manifest package="android"/>' > $ext/AndroidManifest.xml
aapt dump resources $FW | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_]*\).*/\1/p' > $ext/known.txt
{ echo '<resources>'
  for type in attr color; do
    javap -cp "$ANDROID_ALL" -constants "android.R\$$type" |
      sed -n "s/.* int \([A-Za-z0-9_]*\) = \([0-9]*\);/$type \1 \2/p"
  done | awk 'NR==FNR { known[$0] = 1; next } !(($1 "/" $2) in known) {
      if ($1 == "attr") printf "<attr name=\"%s\"/>\n", $2; else printf "<color name=\"%s\">#ff808080</color>\n", $2
      printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", $1, $2, $3 }' $ext/known.txt -
  echo '</resources>'; } > $ext/res/values/public.xml
aapt package -f -x -M $ext/AndroidManifest.xml -S $ext/res -F $T/android-ext.apk

# 5. aapt: one resource table for app + libraries; R.java for the app and for each library package.
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $MANIFEST | head -1)
args=( -S $T/res/app ); pkgs=()
for d in $T/aar/main/*; do
  if [ -d $d/res ]; then args+=( -S $T/res/$(basename $d) ); fi
  if [ -s $d/R.txt ]; then pkgs+=( $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1) ); fi
done
if [ -d src/main/assets ]; then args+=( -A src/main/assets ); fi
# cn.daltefen.android.base has no library of its own: its StateView reads the app's resources
pkgs+=( cn.daltefen.android.base )
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$PKG" | paste -sd:)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
# (aapt warns at length about the second "android" package; only real messages are shown)
aapt package -f -m --auto-add-overlay -M $MANIFEST "${args[@]}" -I $FW -I $T/android-ext.apk \
     --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_ 2> $T/aapt.log ||
  { grep -v 'ResourceType W\|Package not found for resource' $T/aapt.log >&2; exit 1; }
grep -v 'ResourceType W\|Package not found for resource' $T/aapt.log >&2 || true

R_APP=$T/generated-sources/r/${PKG//.//}/R.java
# 6. Styleable index fields that aapt cannot name: the app's views read R.styleable.b..f (in a)
#     and h..l (in g); the refresh header and footer read the classics library's ClassicsHeader as t.
add_fields() {  # file, class, field lines: put at the end of the class, after the fields they name
  f=$1 c=$2; shift 2
  awk -v c="$c" -v add="$(printf '%s\n' "$@")" '$0 ~ "^    public static final class " c " [{]" { in_c = 1 }
      in_c && /^    };?$/ { print add; in_c = 0 } { print }' "$f" > $T/fields.tmp
  mv $T/fields.tmp "$f"
}
add_fields $R_APP styleable \
  '        public static int b = styleable.a_loadingColor, c = styleable.a_loadingDuration, d = styleable.a_loadingEndColor;' \
  '        public static int e = styleable.a_loadingStartColor, f = styleable.a_loadingStrokeWidth;' \
  '        public static int h = styleable.g_roundBottomLeftRadius, i = styleable.g_roundTopLeftRadius, j = styleable.g_roundRadius;' \
  '        public static int k = styleable.g_roundBottomRightRadius, l = styleable.g_roundTopRightRadius;'
add_fields $T/generated-sources/r/com/scwang/smart/refresh/header/classics/R.java styleable \
  '        public static int[] t = styleable.ClassicsHeader;' \
  '        public static int f = styleable.ClassicsHeader_srlDrawableMarginRight, u = styleable.ClassicsHeader_srlPrimaryColor;' \
  '        public static int x = styleable.ClassicsHeader_srlDrawableArrowSize, A = styleable.ClassicsHeader_srlDrawableProgressSize;' \
  '        public static int B = styleable.ClassicsHeader_srlDrawableSize, C = styleable.ClassicsHeader_srlEnableLastTime;' \
  '        public static int D = styleable.ClassicsHeader_srlFinishDuration, E = styleable.ClassicsHeader_srlAccentColor;'

# 7. Tell Robolectric (binary resources mode) where the app's manifest and resources are.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
PROPS
