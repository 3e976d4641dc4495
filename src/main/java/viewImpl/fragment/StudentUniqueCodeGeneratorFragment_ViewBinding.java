package viewImpl.fragment;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melmetra.queenmary.R;

public class StudentUniqueCodeGeneratorFragment_ViewBinding implements Unbinder {
  private StudentUniqueCodeGeneratorFragment target;

  public StudentUniqueCodeGeneratorFragment_ViewBinding(StudentUniqueCodeGeneratorFragment target,
      View source) {
    this.target = target;

    target.spiClassName = c_2.d(source, R.id.spi_class_name, "field 'spiClassName'", Spinner.class);
    target.spiDivName = c_2.d(source, R.id.spi_div_name, "field 'spiDivName'", Spinner.class);
    target.rvStudentUniqueCode = c_2.d(source, R.id.rv_student_unique_code, "field 'rvStudentUniqueCode'", RecyclerView.class);
    target.fabAddUniqueCodeGeneration = c_2.d(source, R.id.fab_add_unique_code_generation, "field 'fabAddUniqueCodeGeneration'", FloatingActionButton.class);
  }
}
