#!/bin/bash
# Types transcript.txt into the proxy stand-in; the answers must be its "> " lines.
set -e
mvn -B -q package dependency:build-classpath -Dmdep.outputFile=target/cp
grep -v '^> ' src/test/transcript.txt | java -Dfile.encoding=UTF-8 -cp "$(cat target/cp)" stubs/Proxy.java target Alice Bob Staff=Admin.report.message > target/answers
diff <(sed -n 's/^> //p' src/test/transcript.txt) target/answers
echo "$(grep -vc '^> ' src/test/transcript.txt) passed, 0 failed"
