#!/usr/bin/env bash
# Turns a hand-written R.java (public static [final] int NAME = VALUE; inside
# "public static final class TYPE {") into an aapt2 --stable-ids file:
#   <package>:<type>/<name> = 0x7f0a0016
# Usage: r-to-stable-ids.sh <R.java> <app package>
set -euo pipefail
awk -v pkg="$2" '
  /class[ \t]+[A-Za-z_]+[ \t]*\{/ {
    for (i = 1; i <= NF; i++) if ($i == "class") { t = $(i + 1); sub(/\{.*/, "", t) }
  }
  /static[ \t].*int[ \t]+[A-Za-z0-9_]+[ \t]*=[ \t]*(0x[0-9a-fA-F]+|[0-9]+)[ \t]*;/ {
    if (t == "" || t == "styleable" || $0 ~ /int[ \t]*\[\]/) next
    line = $0
    sub(/.*int[ \t]+/, "", line)
    name = line; sub(/[ \t]*=.*/, "", name)
    val = line;  sub(/.*=[ \t]*/, "", val); sub(/[ \t]*;.*/, "", val)
    if (t == "style") gsub(/_/, ".", name)
    if (val ~ /^0x/) printf "%s:%s/%s = %s\n", pkg, t, name, tolower(val)
    else printf "%s:%s/%s = 0x%08x\n", pkg, t, name, val + 0
  }
' "$1"
