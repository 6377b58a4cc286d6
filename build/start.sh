#!/usr/bin/env bash
# Starts the app the way its users do: BaseApplication + MainActivity under Robolectric, as the launcher starts it or
# on a deep link (e.g. https://app.example/share/match/m_tri_1/0), against the stub backend (stubs/, on a free port).
# Prints the text and content descriptions the screen shows and saves a screenshot to target/start-screen.png.
# Usage: bash build/start.sh [deep-link]   (after the build command of README.md has run once)
set -euo pipefail
cd "$(dirname "$0")/.."
[ -d stubs/node_modules ] || (cd stubs && npm ci --no-audit --no-fund >/dev/null)
mvn -B -q -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.link="${1:-}" -DtrimStackTrace=false
