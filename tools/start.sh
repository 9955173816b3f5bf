#!/bin/sh
# The start: runs the app under Robolectric. $1: a data pool JSON file (default stubs/pool.json); $2: an openUnit:// command.
# Saves target/screen.png where Robolectric's native graphics load (x86_64).
cd "$(dirname "$0")/.." || exit 1
[ "$(uname -m)" = x86_64 ] && g=-Drobolectric.graphicsMode=NATIVE
exec mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -Dpool="${1:-stubs/pool.json}" -Dcmd="$2" $g
