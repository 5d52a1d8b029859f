#!/usr/bin/env bash
# Copies the sources that are in the build into <build-dir>/build-src: src/main/java and the
# stand-ins of outside code in stubs/java, less the files that the pom's list
# <sources.not.in.build> names (paths under src/main/java). Both kotlinc and javac compile that copy.
# Usage: sources-in-build.sh <basedir> <build-dir> "<list of paths>"
set -euo pipefail
BASEDIR=$1
DEST=$2/build-src
rm -rf "$DEST"
mkdir -p "$DEST"
cp -r "$BASEDIR"/src/main/java/. "$DEST"/
[ -d "$BASEDIR/stubs/java" ] && cp -r "$BASEDIR"/stubs/java/. "$DEST"/
out=0
for f in ${3:-}; do
  [ -f "$BASEDIR/src/main/java/$f" ] || { echo "sources-in-build: no such file src/main/java/$f" >&2; exit 1; }
  rm -f "$DEST/$f"
  out=$((out + 1))
done
echo "sources-in-build: $out files of src/main/java not yet in the build"
