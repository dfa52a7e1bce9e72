# Tests the real server over 127.0.0.1.
cd "$(dirname "$0")/../.."
run="java -cp target/classes"
main=com.renvevik.safeguard.lookup.remote.Startup
err=$(mktemp)
passed=0 failed=0
check()
{
    [ "$2" = "$3" ] && passed=$((passed + 1)) || { failed=$((failed + 1)); echo "FAIL $1: $2"; }
}
$run -Dlog.level=2 $main 17209 >/dev/null 2>$err &
trap "kill $!; rm $err" EXIT
for i in {1..10}; do { exec 3<>/dev/tcp/127.0.0.1/17209; } 2>/dev/null && break; sleep 1; done
printf 'localhost\n127.0.0.1\nno-such-host.invalid\n' >&3
check lookups "$(timeout 10 head -3 <&3)" "localhost 127.0.0.1
localhost 127.0.0.1
Unknown host no-such-host.invalid"
sleep 1
check logging "$(sed 's/.* Unknown/Unknown/' $err)" "Unknown host no-such-host.invalid"
check busy "$(timeout 10 $run $main 17209 2>&1 >/dev/null; echo $?)" "Error binding to port 17209. The port is used by another application.
255"
check usage "$($run $main -h 2>&1 >/dev/null; echo $?)" "Usage: java [-Dlog.stderr=true|false] [-Dlog.level=0-5] $main [<port>]
255"
echo; echo "$passed passed, $failed failed"
[ $failed = 0 ]
