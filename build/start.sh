#!/usr/bin/env bash
# Starts the app the way its users do: the stub backend (stubs/, with its sample data) on a free port, then
# BaseApplication + MainActivity under Robolectric, optionally on a deep link (e.g. https://app.example/...).
# Prints the text the screen shows and saves a screenshot to target/start-screen.png.
# Usage: bash build/start.sh [deep-link]   (after the build command of README.md has run once)
set -euo pipefail
cd "$(dirname "$0")/.."
[ -d stubs/node_modules ] || (cd stubs && npm ci --no-audit --no-fund >/dev/null)
log=target/stub-server.log; mkdir -p target
node stubs/server.js --port 0 >"$log.port" 2>"$log" &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for _ in $(seq 1 50); do grep -q LISTENING "$log.port" && break; sleep 0.2; done
port=$(awk '/LISTENING/ {print $2}' "$log.port")
echo "stub backend on 127.0.0.1:$port (log: $log)"
mvn -B -q -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dcricradio.backend="http://127.0.0.1:$port" -Dstart.link="${1:-}" -DtrimStackTrace=false
