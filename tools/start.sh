#!/usr/bin/env bash
# Starts the app under Robolectric (see src/test/java/com/rallarex/peltavik/host/AppHost.java).
#   bash tools/start.sh [COMMAND_FILE]     (without a file, commands come from standard input)
set -euo pipefail
COMMANDS=${1:+$(realpath "$1")}
cd "$(dirname "$0")/.."
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test >&2
exec java ${JAVA_OPTS:-} -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -Dcommands="$COMMANDS" \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" com.rallarex.peltavik.host.AppHost
