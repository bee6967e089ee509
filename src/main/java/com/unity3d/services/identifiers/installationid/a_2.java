/*
 * Two overloads named a: the one with no argument reads the id, and the one with a string argument
 * stores it.
 */
package com.unity3d.services.identifiers.installationid;

/**
 * Reads and stores the installation id.
 */
public interface a_2 {
   String a();

   void a(String id);
}
