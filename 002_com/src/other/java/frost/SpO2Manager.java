/*
 * Stores HealthSpO2 readings in greenDAO and reads them back for a device id dId, with the newest
 * Date first. Lookups by year, month and day compare the stored integer columns. queryMonthRange
 * compares the Date column against bounds from the inherited basilisk and acorn, and queryWhere
 * lets callers add their own conditions. save keeps one row per device and day by sending days
 * that already exist through update with the stored Id.
 */
package frost;

import com.vallelia.ble.data.manage.database.HealthSpO2;
import com.vallelia.ble.data.manage.database.HealthSpO2Dao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class SpO2Manager extends com.vallelia.ble.data.manage.presenter.base.acorn_2 implements ember.acorn_2<HealthSpO2> {

    private static SpO2Manager instance;

    private SpO2Manager() {
    }

    private HealthSpO2Dao getDao() {
        return acorn().getHealthSpO2Dao();
    }

    /**
     * The class lock serialises first use, and the constructor is private, so this class creates
     * only one SpO2Manager.
     */
    public synchronized static SpO2Manager getInstance() {
        if (instance == null) {
            instance = new SpO2Manager();
        }
        return instance;
    }

    @Override
    public List<HealthSpO2> queryYear(long dId, int year) {
        QueryBuilder<HealthSpO2> queryBuilder = getDao().queryBuilder();
        // Both dId and Year must match, so rows of other devices for the same year are left out.
        queryBuilder.where(queryBuilder.and(HealthSpO2Dao.Properties.DId.eq(dId), HealthSpO2Dao.Properties.Year.eq(year)));
        queryBuilder.orderDesc(HealthSpO2Dao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthSpO2> queryMonthRange(long dId, int year, int month) {
        Date startDate = basilisk(year, month);
        Date endDate = acorn(year, month);
        QueryBuilder<HealthSpO2> queryBuilder = getDao().queryBuilder();
        // A row dated exactly on either bound is included.
        queryBuilder.where(queryBuilder.and(HealthSpO2Dao.Properties.DId.eq(dId), HealthSpO2Dao.Properties.Date.ge(startDate), HealthSpO2Dao.Properties.Date.le(endDate)));
        queryBuilder.orderDesc(HealthSpO2Dao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public List<HealthSpO2> queryWhere(long dId, WhereCondition cond, WhereCondition... condMore) {
        QueryBuilder<HealthSpO2> queryBuilder = getDao().queryBuilder();
        // The caller's conditions are combined with the device filter by AND, never by OR.
        queryBuilder.where(queryBuilder.and(HealthSpO2Dao.Properties.DId.eq(dId), cond, condMore));
        queryBuilder.orderDesc(HealthSpO2Dao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public void deleteDay(long dId, int y, int m, int d) {
        QueryBuilder<HealthSpO2> queryBuilder = getDao().queryBuilder();
        // greenDAO issues the DELETE directly and leaves any cached entities for these rows
        // attached to the session.
        queryBuilder.where(queryBuilder.and(HealthSpO2Dao.Properties.DId.eq(dId), HealthSpO2Dao.Properties.Year.eq(y), HealthSpO2Dao.Properties.Month.eq(m),
                HealthSpO2Dao.Properties.Day.eq(d))).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    // Inserts a new record, or updates the one already stored for the same day.
    @Override
    public void save(long dId, HealthSpO2 healthData) {
        if (healthData == null) {
            return;
        }
        // queryDay is keyed by the day fields on healthData, and a null result means the day is
        // new, which leads to an insert.
        HealthSpO2 record = queryDay(dId, healthData.getYear(), healthData.getMonth(), healthData.getDay());
        boolean won = record == null;
        if (won) {
            healthData.setDId(dId);
            getDao().insert(healthData);
        } else {
            // For example, a stored Id of 21 is copied, so update replaces row 21 with
            // healthData's values.
            healthData.setId(record.getId());
            update(dId, healthData);
        }
    }

    @Override
    public List<HealthSpO2> queryMonth(long dId, int year, int month) {
        QueryBuilder<HealthSpO2> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthSpO2Dao.Properties.DId.eq(dId), HealthSpO2Dao.Properties.Year.eq(year), HealthSpO2Dao.Properties.Month.eq(month)));
        queryBuilder.orderDesc(HealthSpO2Dao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public void update(long dId, HealthSpO2 healthData) {
        // An unsaved entity with no Id is dropped silently.
        if (healthData != null && healthData.getId() == null) {
            return;
        }
        if (healthData != null) {
            // dId overrides whatever device id the entity carried.
            healthData.setDId(dId);
            getDao().update(healthData);
        }
    }

    @Override
    public HealthSpO2 queryDay(long dId, int year, int month, int day) {
        QueryBuilder<HealthSpO2> queryBuilder = getDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(HealthSpO2Dao.Properties.DId.eq(dId),
                HealthSpO2Dao.Properties.Year.eq(year), HealthSpO2Dao.Properties.Month.eq(month), HealthSpO2Dao.Properties.Day.eq(day)));
        queryBuilder.orderDesc(HealthSpO2Dao.Properties.Date);
        return queryBuilder.unique();
    }
}
