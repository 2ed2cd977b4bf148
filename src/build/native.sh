#!/usr/bin/env bash
# Builds each folder of src/main/cpp into lib<folder>.so for this machine (JNI headers from the JDK).
# A folder may hold a file LDLIBS with the libraries it links (e.g. -lmp3lame); src/main/cpp/include is shared.
set -euo pipefail
out=${1:?output folder}
src=$(cd "$(dirname "$0")/../main/cpp" && pwd)
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$out"
for dir in "$src"/*/; do
  name=$(basename "$dir")
  [ "$name" = include ] && continue
  ls "$dir"*.c >/dev/null 2>&1 || continue
  libs=""; [ -f "$dir/LDLIBS" ] && libs=$(cat "$dir/LDLIBS")
  gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -I"$src/include" -I"$dir" \
      -o "$out/lib$name.so" "$dir"*.c $libs -lpthread -lm
done
