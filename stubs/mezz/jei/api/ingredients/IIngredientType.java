// Stand-in for JEI's IIngredientType: which kind of ingredient something is.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
}
