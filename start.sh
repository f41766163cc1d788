#!/usr/bin/env bash
# Starts the app: builds it, then hosts MainActivity in Robolectric (dk.rpix.noter.Start), which
# prints the screen and reads typed lines from standard input.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B -DskipTests test-compile dependency:build-classpath \
  -Dmdep.outputFile=target/classpath.txt -DincludeScope=test -DexcludeArtifactIds=android-all
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED ${NOTER_JAVA_OPTS:-} \
  -cp "target/test-classes:target/classes:target/android-all/android-all-15-robolectric-14663667-2.jar:$(cat target/classpath.txt)" \
  dk.rpix.noter.Start
