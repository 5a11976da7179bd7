/*
 * Declares a class with no fields or methods.
 */
package eu.prirator.APortalGun.Backend;

public class ReflectionsHandler {

}
