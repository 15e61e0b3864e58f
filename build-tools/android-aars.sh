#!/bin/sh
# Called by exec-maven-plugin (see pom.xml). Needs: aapt + android-framework-res (apt), POSIX sh/sed/find,
# and unzip (faster) or the JDK's `jar`.
#
#   android-aars.sh main <basedir> <builddir> <framework-res.apk>
#     - explodes target/aar-files/*.aar (copied there by maven-dependency-plugin) into target/aars/<name>/
#     - extracts each AAR's classes.jar and libs/*.jar into target/classes (=> compile + test classpath)
#     - runs aapt: R.java for the app package and for every AAR package, plus target/resources.ap_
#   android-aars.sh test <builddir>
#     - extracts classes.jar of test-only AARs (target/test-aar-files/*.aar) into target/test-classes
set -eu
MODE=$1

# unzip is ~10x faster than the JDK's jar tool (one JVM start per archive); use it when present
if command -v unzip >/dev/null 2>&1; then
    extract() { unzip -qo "$1" -d "$2"; }
    list() { unzip -Z1 "$1"; }
else
    extract() { (cd "$2" && jar xf "$1"); }
    list() { jar tf "$1"; }
fi

explode() { # <aar-files dir> <explode dir> <classes dir>
    # forget classes extracted by the previous run (version bump / removed AAR without mvn clean)
    if [ -f "$2.lst" ]; then (cd "$3" && xargs -d '\n' rm -f < "$2.lst"); fi
    rm -rf "$2" "$2.lst"
    mkdir -p "$2" "$3"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir="$2/$(basename "$aar" .aar)"
        mkdir -p "$dir"
        extract "$aar" "$dir"
        for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -e "$j" ] || continue
            list "$j" | grep -v '/$' >> "$2.lst"
            extract "$j" "$3"
        done
    done
    rm -f "$3/META-INF/MANIFEST.MF"
}

if [ "$MODE" = test ]; then
    OUT=$2
    explode "$OUT/test-aar-files" "$OUT/test-aars" "$OUT/test-classes"
    mkdir -p "$OUT/tmp"
    exit 0
fi

BASE=$2
OUT=$3
FRAMEWORK=$4
GEN=$OUT/generated-sources/aapt
explode "$OUT/aar-files" "$OUT/aars" "$OUT/classes"
rm -rf "$GEN"
mkdir -p "$GEN"

RES_ARGS=""
PKGS=""
for dir in "$OUT"/aars/*; do
    # an R class for every AAR package (library code may use its own R for dependency resources)
    PKGS="$PKGS $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt2-only shorthand <id name="x"/> -> aapt1 <item type="id" name="x"/>
        find "$dir/res" -path '*/values*' -name '*.xml' -exec \
            sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        RES_ARGS="$RES_ARGS -S $dir/res"
    fi
done
# the base library (cn.com.quademex) imports its own R, generated from the same merged resources
EXTRA=$(printf '%s\n' $PKGS cn.com.quademex | sort -u | paste -sd: -)

set -x
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay \
    -M "$BASE/src/main/AndroidManifest.xml" \
    -S "$BASE/src/main/res" $RES_ARGS \
    -A "$BASE/src/main/assets" \
    -I "$FRAMEWORK" \
    -J "$GEN" \
    --extra-packages "$EXTRA" \
    -F "$OUT/resources.ap_"
