#!/usr/bin/env bash
# Compiles the given source files (and what they reach through the source path) with the
# project's class path, into OUT_DIR, without Maven: a quick check while parts are written.
# usage: bash build/check.sh OUT_DIR FILE.java...
set -uo pipefail
cd "$(dirname "$0")/.."
out=$1; shift
mkdir -p "$out"
cp="target/classes:$(cat target/classpath.txt):$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar"
javac -nowarn -encoding UTF-8 -proc:none -Xmaxerrs 2000 -d "$out" -cp "$cp" \
  -sourcepath "src/main/java:stubs/java:target/generated-sources/r" "$@" 2>&1 | grep -v "^Note:"
