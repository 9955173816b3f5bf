#!/bin/bash
# Run by exec-maven-plugin at generate-sources: every AAR's classes (support-library names rewritten by Jetify.java)
# -> target/classes; src/main/res + every AAR's res/ -> target/resources.ap_ by aapt 1, with R for the app and each AAR
# (the app's classes, which inline R's ids, are removed so that they compile afresh).
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/classes gen=target/generated-sources/r x=target/aar
rm -rf "$gen" "$x" "$out/cn/net/eldatia"; mkdir -p "$out" "$gen" "$x"
res=(-S src/main/res) pkgs=()
IFS=: read -ra aars < target/aars.txt || true   # the file has no trailing newline
for aar in "${aars[@]}"; do
  d=$x/$(basename "$aar" .aar)
  unzip -qo "$aar" AndroidManifest.xml classes.jar 'res/*' 'libs/*.jar' -d "$d" 2>/dev/null || [ $? = 11 ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
  done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
{ grep -rlE --include='*.class' 'android/support/(annotation|design|v4/content|v4/view|v4/widget|v7)' "$out" || true; } \
  | xargs -r java tools/Jetify.java
# aapt2-only syntax that aapt 1 rejects
find "$x" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id (name="[^"]*")#<item type="id" \1#g' -e 's#</id>#</item>#g' \
  -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
  -e 's#<attr (name="android:[^"]*") format="[^"]*"#<attr \1#g' {} +
find "$x" -path '*/res/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F target/resources.ap_
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
R=$gen/${app//.//}/R.java
sed -i 's/public static final class /public static class /' "$R"
types=$(sed -n 's/^    public static class \([a-z_]*\) {$/\1/p' "$R")
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$app"); do
  mkdir -p "$gen/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static class $t extends $app.R.$t {}"; done; echo "}"; } > "$gen/${p//.//}/R.java"
done
javac -nowarn -d "$out" $(find "$gen" -name R.java)
