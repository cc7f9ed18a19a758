#!/usr/bin/env bash
# Developer tool: compiles a source tree (default: all of src/main/java, left-out list ignored) plus
# stubs/ and the generated R classes, kotlinc then javac, to list every error at once.
# Needs one `mvn compile` first (AAR classes in target/classes, R in target/generated-sources/r).
# Usage: tools/compile-all.sh [src-dir] [out-dir]   -> out-dir/kotlin.log, out-dir/javac.log
set -uo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
SRC=${1:-$BASE/src/main/java}; OUT=${2:-$BASE/target/all}
R=${M2:-$HOME/.m2/repository}; K=2.2.21
# at most two compiles at once on this machine (memory)
exec 9>/tmp/compile-all.$((RANDOM % 3)).lock; flock 9
mkdir -p "$OUT"; rm -rf "$OUT/kt" "$OUT/java"; mkdir -p "$OUT/kt" "$OUT/java"
[ -f "$BASE/target/cp.txt" ] || (cd "$BASE" && mvn -B -q dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile=target/cp.txt >/dev/null)
CP="$BASE/target/classes-libs:$(cat "$BASE/target/cp.txt")"
# AAR classes only (target/classes also receives compiled project classes)
if [ ! -d "$BASE/target/classes-libs" ]; then cp -a "$BASE/target/classes" "$BASE/target/classes-libs"; fi
KC="$R/org/jetbrains/annotations/13.0/annotations-13.0.jar:$R/org/jetbrains/kotlin/kotlin-compiler-embeddable/$K/kotlin-compiler-embeddable-$K.jar:$R/org/jetbrains/kotlin/kotlin-stdlib/$K/kotlin-stdlib-$K.jar:$R/org/jetbrains/kotlin/kotlin-script-runtime/$K/kotlin-script-runtime-$K.jar:$R/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$R/org/jetbrains/kotlin/kotlin-daemon-embeddable/$K/kotlin-daemon-embeddable-$K.jar:$R/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$R/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar"
PARC="$R/org/jetbrains/kotlin/kotlin-parcelize-compiler/$K/kotlin-parcelize-compiler-$K.jar"
SRCS=("$SRC" "${STUBS:-$BASE/stubs}" "${RGEN:-$BASE/target/generated-sources/r}")
java -Xmx${KMEM:-6g} -XX:+UseParallelGC -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -classpath "$CP" -d "$OUT/kt" -jvm-target 17 -no-stdlib -no-reflect -nowarn -Xplugin="$PARC" -Xnullability-annotations=@android.annotation:warn \
  "${SRCS[@]}" > "$OUT/kotlin.log" 2>&1
echo "kotlinc exit $? : $(grep -c '^error:\|: error:' "$OUT/kotlin.log") errors"
find "${SRCS[@]}" -name '*.java' > "$OUT/java-files.txt"
javac -J-Xmx4g -proc:none -nowarn -encoding UTF-8 --release 17 -Xmaxerrs 100000 -Xlint:none \
  -cp "$OUT/kt:$CP" -d "$OUT/java" @"$OUT/java-files.txt" > "$OUT/javac.log" 2>&1
echo "javac exit $? : $(grep -c ': error:' "$OUT/javac.log") errors"
