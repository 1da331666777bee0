#!/usr/bin/env bash
# Makes the Android parts usable by a plain Maven build (run by exec-maven-plugin at generate-sources):
# unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes), links
# the app's resources with Debian's aapt into target/resources.ap_, and writes the R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/generated-sources/r" "$T/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/r"
resargs=()
for a in "$T"/aars/*.aar; do
  n=$(basename "$a" .aar); d="$T/aar/$n"
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$a" -d "$d"; }
  case "$n" in androidx.*) out="$T/test-classes" ;; *) out="$T/classes" ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qqn "$j" -d "$out"
  done
  if [ "$out" = "$T/classes" ] && [ -d "$d/res" ]; then resargs+=(-S "$d/res"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) -I "$FW" -J "$T/r" --output-text-symbols "$T/r" -F "$T/resources.ap_"
find "$T/r" -name R.java -exec cp {} "$T/generated-sources/r/" \;
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
mkdir -p "$T/generated-sources/r/${app//.//}"; mv "$T/generated-sources/r/R.java" "$T/generated-sources/r/${app//.//}/R.java"

# writes R for package $1 with the symbols listed in R.txt $2 (all of them when $2 is empty),
# taking the values that aapt gave in the app's R.txt
gen_r() {
  local pkg=$1 names=$2 f="$T/generated-sources/r/${1//.//}/R.java"
  mkdir -p "$(dirname "$f")"
  awk -v pkg="$pkg" -v names="$names" '
    BEGIN { if (names != "") while ((getline l < names) > 0) { split(l, p, " "); want[p[2] " " p[3]] = 1 } }
    { t = $2; n = $3; if (names != "" && !((t " " n) in want)) next
      v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
      line[t] = line[t] "    public static " ($1 == "int[]" ? "int[] " : "int ") n " = " v ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (t in line) print "  public static final class " t " {\n" line[t] "  }"
          print "}" }' "$T/r/R.txt" > "$f"
}
for d in "$T"/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  gen_r "$pkg" "$d/R.txt"
done
# the project's own modules that name an R of their own share the app's resources
for pkg in $(cat .build/r-packages); do gen_r "$pkg" ""; done
