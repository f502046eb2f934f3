/*
 * Mutable holder for one author's name, with a plain getter and setter.
 */
package t3.ctrl.model;

public class AuthorModel {

	String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
