#!/usr/bin/env bash
# Builds the war and runs it in Apache Pluto 2.0.3 on Tomcat 8.5.100, set up under target/, in the
# foreground. PORT sets the HTTP port (default 8080).
set -e
cd "$(dirname "$0")"
PORT=${PORT:-8080}
T=target/tomcat
fetch() { mvn -q dependency:copy -Dartifact="$1" -DoutputDirectory="$2"; }

mvn -q clean package -DskipTests
fetch org.apache.tomcat:tomcat:8.5.100:zip target
unzip -q target/tomcat-8.5.100.zip -d target && mv target/apache-tomcat-8.5.100 $T
for a in javax.portlet:portlet-api:2.0 javax.ccpp:ccpp:1.0 org.apache.portals.pluto:pluto-container-api:2.0.3 \
    org.apache.portals.pluto:pluto-container-driver-api:2.0.3 org.apache.portals.pluto:pluto-taglib:2.0.3; do
  fetch $a $T/lib
done
fetch org.apache.portals.pluto:pluto-portal:2.0.3:war target
unzip -q target/pluto-portal-2.0.3.war -d $T/webapps/pluto
cp target/juzu-portlets-1.0-SNAPSHOT.war $T/webapps/juzu-portlets.war
mkdir -p $T/conf/Catalina/localhost
for c in pluto juzu-portlets; do echo '<Context crossContext="true"/>' > $T/conf/Catalina/localhost/$c.xml; done

# The portal page with the three portlets, the two users, and the port.
perl -0pi -e 's#<render-config.*</render-config>#<render-config default="Home">
    <page name="Home" uri="/WEB-INF/themes/pluto-default-theme.jsp">
      <portlet context="/juzu-portlets" name="Calendar"/>
      <portlet context="/juzu-portlets" name="GettingStarted"/>
      <portlet context="/juzu-portlets" name="WhoIsOnline"/>
    </page>
  </render-config>#s' $T/webapps/pluto/WEB-INF/pluto-portal-driver-config.xml
perl -0pi -e 's#</tomcat-users>#<role rolename="pluto"/>
<user username="alice" password="alice" roles="pluto"/>
<user username="bob" password="bob" roles="pluto"/>
</tomcat-users>#' $T/conf/tomcat-users.xml
sed -i "s/port=\"8080\"/port=\"$PORT\"/; s/port=\"8005\"/port=\"-1\"/" $T/conf/server.xml

export CATALINA_OPTS="--add-opens java.base/java.lang=ALL-UNNAMED --add-opens java.base/java.util=ALL-UNNAMED \
 --add-opens java.base/java.lang.reflect=ALL-UNNAMED -Dplatform.data=$PWD/stubs/platform-data.txt"
echo "Portal: http://localhost:$PORT/pluto/portal (users alice/alice, bob/bob)"
exec bash $T/bin/catalina.sh run
