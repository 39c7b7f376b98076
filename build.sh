#!/bin/sh
set -e
npm ci
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.3 -DoutputDirectory=build
java -jar build/ivy-2.5.3.jar -ivy ivy.xml -retrieve 'build/lib/[artifact]-[revision].[ext]' -types jar aar bundle
cap=node_modules/@capacitor/android/capacitor/src/main
pkgs=com.getcapacitor.android
for a in build/lib/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  [ ! -d $d/res ] || aapt2 compile --dir $d/res -o $d.zip
  pkgs=$pkgs:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2)
done
aapt2 compile --dir $cap/res -o build/lib/capacitor.zip
aapt2 compile --dir src/main/res -o build/app.zip
aapt2 link -o build/app.apk -I build/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml \
  -A src/main/assets -A $cap/assets --auto-add-overlay build/lib/*.zip -R build/app.zip \
  --java build/gen --extra-packages $pkgs
rm build/gen/com/cysaro/app/R.java
cp=$(ls build/lib/*.jar build/lib/*/classes.jar | tr '\n' :)
javac -nowarn -d build/classes -cp $cp $(find src/main/java src/test/java $cap/java build/gen -name '*.java')
java -cp build/classes:src/test/resources:$cp org.junit.runner.JUnitCore com.cysaro.app.MainActivityTest
