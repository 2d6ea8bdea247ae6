#!/bin/bash
# Builds and runs the tests on a clean checkout, installing what the machine lacks.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v ping >/dev/null; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res iputils-ping
fi
# The diagnostics run the device's ping, /system/bin/ping: where it is missing, this machine's (Debian's iputils-ping) stands in.
[ -x /system/bin/ping ] || { mkdir -p /system/bin && ln -s "$(command -v ping)" /system/bin/ping; }
mvn -B test "$@"
