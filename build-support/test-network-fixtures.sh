#!/usr/bin/env bash
# Points the app's hard-coded hosts at this machine, for the JVM that runs the tests or the app:
#   hosts            - file for -Djdk.net.hosts.file: every *.example host named in src/main/java
#                      (and api.novitypay.com, the one real host the code names) -> <ip>, a
#                      loopback address (127.0.0.1 unless the pom's backend.ip says otherwise)
#   server.p12       - self-signed key pair for the backend stand-in, SAN = those names + localhost
#   truststore.p12   - trusts that certificate (for -Djavax.net.ssl.trustStore)
# Nothing here is committed; it is made at build time.
# Usage: test-network-fixtures.sh <basedir> <ip> <dir>
set -euo pipefail
BASEDIR=$1
IP=$2
D=$3
HOSTS=$( { grep -rhoE 'https?://[A-Za-z0-9.-]+\.example\b' "$BASEDIR/src/main/java" | sed -E 's|https?://||'; echo api.novitypay.com; } | sort -u | tr '\n' ' ')
mkdir -p "$D"
{ echo "127.0.0.1 localhost"; echo "$IP $HOSTS"; echo "::1 localhost"; } > "$D/hosts.new"
if [ -f "$D/truststore.p12" ] && cmp -s "$D/hosts.new" "$D/hosts"; then rm "$D/hosts.new"; exit 0; fi
mv "$D/hosts.new" "$D/hosts"
rm -f "$D/server.p12" "$D/server.cer" "$D/truststore.p12"
san="ip:127.0.0.1,dns:localhost"
for h in $HOSTS; do san="$san,dns:$h"; done
keytool -genkeypair -noprompt -alias server -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=backend-stand-in" -ext "SAN=$san" \
  -storetype PKCS12 -keystore "$D/server.p12" -storepass changeit -keypass changeit >/dev/null 2>&1
keytool -exportcert -noprompt -alias server -keystore "$D/server.p12" -storepass changeit \
  -file "$D/server.cer" >/dev/null 2>&1
keytool -importcert -noprompt -alias server -file "$D/server.cer" \
  -storetype PKCS12 -keystore "$D/truststore.p12" -storepass changeit >/dev/null 2>&1
