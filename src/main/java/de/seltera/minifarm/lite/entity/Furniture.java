/*
 * A subclass of Entity that adds no fields or behaviour of its own.
 */
package de.seltera.minifarm.lite.entity;

public class Furniture extends Entity {

}
