/*
 * Small replacement for the business components runtime: a view link instance joining a master
 * view's attributes to a detail view's attributes, from the definition file of the link.
 */
package oracle.jbo.server;

import java.util.Properties;

public class ViewLinkImpl {
  final ViewObjectImpl source;
  final ViewObjectImpl destination;
  final String[] sourceAttributes;
  final String[] destinationAttributes;

  ViewLinkImpl(String definition, ViewObjectImpl source, ViewObjectImpl destination) {
    Properties p = EntityDefImpl.loadDefinition(definition);
    this.source = source;
    this.destination = destination;
    sourceAttributes = p.getProperty("sourceAttributes").split(",");
    destinationAttributes = p.getProperty("destinationAttributes").split(",");
    destination.masterLink = this;
  }
}
