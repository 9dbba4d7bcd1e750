set -e
mvn -q test-compile
M=~/.m2/repository
awk -F'[ =;]+' '/class [a-z]+ /{t=$6}/int/{printf "com.renrania.books102391:%s/%s = 0x%x\n",t,$5,$6}' src/main/java/com/renrania/books102391/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I $M/org/robolectric/android-all/14-robolectric-10818077/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/app.apk target/res.zip
cd target/test-classes
unzip -p $M/androidx/test/monitor/*/*.aar classes.jar|jar x
cd ../..
mvn test
