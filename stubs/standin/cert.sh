#!/usr/bin/env bash
# Stand-in for the app's backends (not the real servers): makes the stand-in's TLS key and certificate at build
# time (never committed). Creates, only if missing or older than stubs/standin/hosts:
#   target/standin/standin.p12     key + self-signed cert, SAN = every host in stubs/standin/hosts + 127.0.0.1/localhost
#   target/standin/truststore.p12  just that cert, for -Djavax.net.ssl.trustStore=... (password "standin")
set -euo pipefail
root="$(cd "$(dirname "${BASH_SOURCE[0]}")/../.." && pwd)"
out="$root/target/standin"
ks="$out/standin.p12"; ts="$out/truststore.p12"
[[ -f "$ks" && -f "$ts" && "$ks" -nt "$root/stubs/standin/hosts" ]] && exit 0
mkdir -p "$out"
rm -f "$ks" "$ts" "$out/standin.cer"
san="ip:127.0.0.1,dns:localhost"
while read -r ip host _; do
  [[ -z "${ip:-}" || "$ip" == \#* || -z "${host:-}" || "$host" == localhost ]] && continue
  san="$san,dns:$host"
done < "$root/stubs/standin/hosts"
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=standin.local, O=Stand-in (not the real servers)" \
  -ext "SAN=$san" -ext "EKU=serverAuth" -storetype PKCS12 -keystore "$ks" -storepass standin -keypass standin >/dev/null 2>&1
keytool -exportcert -alias standin -keystore "$ks" -storepass standin -rfc -file "$out/standin.cer" >/dev/null 2>&1
keytool -importcert -noprompt -alias standin -file "$out/standin.cer" -storetype PKCS12 -keystore "$ts" -storepass standin >/dev/null 2>&1
echo "stand-in certificate: $ks (trust store $ts)"
