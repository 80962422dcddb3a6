/*
 * Holds the equipment list layout's recycler view and name field for a binding with no bound
 * variables; setVariable rejects every id by returning false, so nothing can be bound through it.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import me.jingbin.library.ByRecyclerView;

public abstract class EquipListBaseBinding extends ViewDataBinding {

    public final ByRecyclerView equipList;
    public final EditText name;

    public EquipListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ByRecyclerView equipList, EditText name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.equipList = equipList;
        this.name = name;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
