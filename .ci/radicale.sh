#!/usr/bin/env bash
# The CalDAV server for the tests and for a try: Debian's Radicale on 127.0.0.1 with TLS from a
# self-signed certificate made here, htpasswd auth with users "test" (password "test") and "jo ann"
# (password "pw"), storage in a temporary folder. The JVM trusts the certificate through
# truststore.p12 (pom.xml passes it).
#   bash .ci/radicale.sh start|stop      port: $RADICALE_PORT (default 5233, as pom.xml's radicale.port)
set -euo pipefail
port=${RADICALE_PORT:-5233}
dir=/tmp/noter-radicale-$port

case "${1:-}" in
start)
  bash "$0" stop
  mkdir -p "$dir/collections"
  openssl req -x509 -newkey rsa:2048 -nodes -days 2 -subj /CN=127.0.0.1 \
    -addext subjectAltName=IP:127.0.0.1 -keyout "$dir/key.pem" -out "$dir/cert.pem" 2>/dev/null
  keytool -importcert -noprompt -alias radicale -file "$dir/cert.pem" -keystore "$dir/truststore.p12" \
    -storetype PKCS12 -storepass changeit >/dev/null 2>&1
  printf 'test:test\njo ann:pw\n' > "$dir/users"
  cat > "$dir/config" <<EOF
[server]
hosts = 127.0.0.1:$port
ssl = True
certificate = $dir/cert.pem
key = $dir/key.pem
[auth]
type = htpasswd
htpasswd_filename = $dir/users
htpasswd_encryption = plain
delay = 0
[rights]
type = owner_only
[storage]
filesystem_folder = $dir/collections
EOF
  radicale -C "$dir/config" >"$dir/log" 2>&1 &
  echo $! > "$dir/pid"
  for _ in $(seq 50); do
    if (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; then
      echo "Radicale on https://127.0.0.1:$port/ (users test and jo ann, passwords test and pw)"
      exit 0
    fi
    sleep 0.2
  done
  cat "$dir/log" >&2
  exit 1
  ;;
stop)
  if [ -f "$dir/pid" ]; then
    kill "$(cat "$dir/pid")" 2>/dev/null || true
  fi
  rm -rf "$dir"
  ;;
*)
  echo "usage: $0 start|stop" >&2
  exit 2
  ;;
esac
